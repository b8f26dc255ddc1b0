/*
 * Holds three untyped slots whose meaning is fixed by the constructor and recorded in mode, so
 * each method works only on instances built for it. The byte-array constructor derives an AES key
 * and two CMAC subkeys. computeCmac then uses them to chain the message through AES block by block
 * and returns a truncated tag. The other constructors store one of the following: logging objects,
 * a Firebase realtime config client that shares one set with payload, a scope set with a random
 * nonce and verifier, or an intent's data, action and type for toString. Calling a method on an
 * instance of the wrong mode fails on its casts.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.security.InvalidAlgorithmParameterException
import java.security.SecureRandom
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ScheduledExecutorService
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import analytics.AnalyticsLogger
import crypto.CipherFactory
import crypto.KeyValidator
import logging.Logger
import mac.MacAlgorithm
import params.ParametersHolder
import scope.Scope
import support.SupportClient
import kotlin.math.ceil
import com.google.crypto.tink.mac.internal.AesUtil
import com.google.crypto.tink.subtle.Bytes
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import kotlin.random.asKotlinRandom

class AesCmac() : MacAlgorithm {
    /**
     * Defaults to 6 when only the primary constructor runs; every secondary constructor overwrites
     * it.
     */
    var mode: Int = 6
    var payload: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null

    constructor(logger: Logger, scope: Scope, parametersHolder: ParametersHolder?) : this() {
        mode = 2
        payload = logger
        secondary = scope
        tertiary = parametersHolder
    }

    constructor(o: Any?, o1: Any?, o2: Any?, i: Int) : this() {
        mode = i
        payload = o
        secondary = o1
        tertiary = o2
    }

    constructor(client: SupportClient?, logger: AnalyticsLogger?, settings: ConfigFetchHandler?, fetchHandler: ConfigFetchHandler?, context: Context?, string: String?, firebaseInstallations: ConfigMetadataClient?, executor: ScheduledExecutorService?) : this() {
        mode = 0
        payload = LinkedHashSet<Any?>()
        // The same set instance is handed to the client and kept in payload, so clearPending reads
        // the very collection the client was given.
        secondary = ConfigRealtimeHttpClient(client, logger, settings, fetchHandler, context, string, payload as LinkedHashSet<Any?>, firebaseInstallations, executor)
        tertiary = logger
    }

    constructor(scopes: Collection<String>) : this() {
        mode = 3
        val nonce: String = UUID.randomUUID().toString()
        // Length is drawn from 43 to 128 inclusive; each character then comes from the 66 listed
        // letters, digits and -._~, picked with SecureRandom.
        val codeVerifierLength = (43..128).random()
        val chars = listOf(
            *(('a'..'z').toList() +
                    ('A'..'Z').toList() +
                    ('0'..'9').toList() +
                    listOf(
                        '-',
                        '.',
                        '_',
                        '~'
                    )).toTypedArray()
        )
        val secureRandom = SecureRandom().asKotlinRandom()
        val codeVerifier: String = (1..codeVerifierLength)
            .map { chars[secureRandom.nextInt(chars.size)] }
            .joinToString("")
        if (nonce.isNotEmpty() && !nonce.contains(' ')) {
            // Copying into a HashSet drops duplicate scopes, and adding openid leaves it present
            // exactly once even if the caller already passed it.
            val scopesHashSet = HashSet(scopes)
            scopesHashSet.add("openid")

            val cScopes = Collections.unmodifiableSet(scopesHashSet)

            // Slots are assigned only after both checks pass; otherwise construction throws and no
            // instance is returned.
            if (kotlin.jvm.internal.j.o(codeVerifier)) {
                payload = cScopes
                secondary = nonce
                tertiary = codeVerifier
            } else {
                throw IllegalArgumentException("Failed requirement.".toString())
            }
        } else {
            throw IllegalArgumentException("Failed requirement.".toString())
        }
    }

    constructor(bs: ByteArray) : this() {
        mode = 5
        KeyValidator.check(bs.size)

        val aesKeySpec = SecretKeySpec(bs, "AES")

        payload = aesKeySpec
        // ECB without padding over a single 16-byte block is a raw AES block encryption, used here
        // for subkey derivation and again in computeCmac.
        val cipher = CipherFactory.DEFAULT.getCipher(
            "AES/ECB/NoPadding"
        )
        cipher.init(Cipher.ENCRYPT_MODE, aesKeySpec)
        val zero = ByteArray(16) { 0 }

        val ek0 = cipher.doFinal(zero)
        // The two subkeys are derived from the encrypted zero block
        secondary = AesUtil.dbl(ek0)
        // The first doubling is the subkey for a full last block and the second is for a padded
        // partial one; computeCmac chooses between them.
        tertiary = AesUtil.dbl(secondary as ByteArray)
    }

    /**
     * Delegates to the four-argument constructor with mode 4, storing the data, action and type
     * that toString prints.
     */
    constructor (intent: Intent) : this(intent.data, intent.action, intent.type, 4)

    override fun computeCmac(message: ByteArray, outputLength: Int): ByteArray {
        // A tag longer than one AES block cannot be produced, so an outputLength of 17 or more
        // throws.
        if (outputLength <= 16) {
            val cipher = CipherFactory.DEFAULT.getCipher("AES/ECB/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, payload as SecretKeySpec)
            val blockSize = 16
            // An empty message still counts as one block: 0 bytes gives max(1, 0) = 1, while 20
            // bytes and 32 bytes both give 2.
            val numBlocks: Int =
                Math.max(1, ceil(message.size / blockSize.toDouble()).toInt())

            val n = message
            // A final block that is exactly full is XORed with the first subkey; for a 32-byte
            // message that is bytes 16 to 31.
            val mLast = when {
                (numBlocks * blockSize == n.size) -> Bytes.xor(
                    n,
                    (numBlocks - 1) * blockSize,
                    secondary as ByteArray,
                    0,
                    blockSize
                )

                else -> {
                    // For 20 bytes the tail is bytes 16 to 19. It is zero-extended to 16 bytes,
                    // byte 4 is set to 0x80, and the result is XORed with the second subkey. An
                    // empty message becomes 0x80 followed by 15 zeros.
                    val x = n.copyOfRange((numBlocks - 1) * blockSize, n.size)

                    val y = if (x.size < blockSize) {
                        val z = x.copyOf(blockSize)
                        z[x.size] = 128.toUByte().toByte()
                        z
                    } else {
                        throw IllegalArgumentException("x must be smaller than a block.")
                    }

                    Bytes.xor(y, tertiary as ByteArray)
                }
            }
            var mlastCurrent = ByteArray(16)

            // Chains from a zero state over every block but the last, encrypting each XOR with the
            // previous output; with a single block the loop does not run.
            for (index in (0 until numBlocks - 1)) {
                mlastCurrent =
                    cipher.doFinal(Bytes.xor(mlastCurrent, 0, n, index * blockSize, blockSize))
            }

            val xxx = Bytes.xor(mLast, mlastCurrent)
            val c: ByteArray = cipher.doFinal(xxx)
            // copyOf keeps the first outputLength bytes of the 16-byte encrypted block.
            return c.copyOf(outputLength)
        } else {
            throw InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes")
        }
    }

    /**
     * Works only for instances from the eight-argument constructor, where payload is the shared
     * LinkedHashSet. Locking this object serialises the emptiness check and the client call
     * against other code synchronising on the same instance.
     */
    fun clearPending() {
        synchronized(this) {
            if ((payload as LinkedHashSet<*>).isNotEmpty()) {
                (secondary as ConfigRealtimeHttpClient).e(0L)
            }
        }
    }

    override fun toString(): String {
        // Only mode 4 has a custom form. For example, with data and action set and type null the
        // result is NavDeepLinkRequest{ uri=<data> action=<action> }.
        val s = when (this.mode) {
            4 -> {
                val builder = StringBuilder("NavDeepLinkRequest{")

                val uri = payload as Uri?
                if (uri != null) {
                    builder.append(" uri=").append(uri.toString())
                }
                val action = secondary as String?
                if (action != null) {
                    builder.append(" action=").append(action)
                }
                val mimeType = tertiary as String?
                if (mimeType != null) {
                    builder.append(" mimetype=").append(mimeType)
                }
                builder.append(" }").toString() }
            else -> super.toString()
        }

        return s
    }
}
