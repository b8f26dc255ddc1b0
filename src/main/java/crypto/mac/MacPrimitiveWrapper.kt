/*
 * Combines a set of MAC keys into one Mac. computeMac uses the primary key and prepends its
 * identifier. verifyMac splits the tag into a fixed-size prefix and the remaining MAC, tries each
 * key registered under that prefix, then falls back to RAW keys against the whole tag. LEGACY keys
 * MAC the data with a single zero byte appended, both when computing and when verifying.
 */
package crypto.mac

import crypto.format.CryptoFormat
import crypto.format.OutputPrefixType
import crypto.primitives.Mac
import crypto.primitives.PrimitiveSet
import crypto.primitives.PrimitiveWrapper
import crypto.util.Bytes
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.logging.Logger

/**
 * The implementation of [PrimitiveWrapper] for
 * [Mac].
 */
class MacPrimitiveWrapper : PrimitiveWrapper<Mac> {
    public override fun wrap(primitives: PrimitiveSet<Mac>): Any {
        return PrefixedMac(primitives)
    }

    override val primitiveClass: Class<Mac>
        get() = Mac::class.java

    override val inputPrimitiveClass: Class<Mac>
        get() = Mac::class.java

    /**
     * Mac that computes tags with the primary key and verifies them against every key
     * whose prefix matches, then against all RAW keys.
     */
    private class PrefixedMac
        (
        private val primitive_set: PrimitiveSet<Mac>
    ) : Mac {
        @Throws(GeneralSecurityException::class)
        public override fun computeMac(data: ByteArray): ByteArray {
            if (primitive_set.primary.outputPrefixType == OutputPrefixType.LEGACY) {
                // The suffix is appended before computing so the result matches the LEGACY branch
                // of verifyMac.
                val output = Bytes.concat(data, LEGACY_SUFFIX)
                // The tag layout is the primary identifier followed by the MAC bytes; verifyMac
                // relies on this order.
                return Bytes.concat(
                    primitive_set.primary.identifier,
                    primitive_set.primary.primitive.computeMac(output)
                )
            } else {
                return Bytes.concat(
                    primitive_set.primary.identifier,
                    primitive_set.primary.primitive.computeMac(data)
                )
            }
        }

        @Throws(GeneralSecurityException::class)
        public override fun verifyMac(tag: ByteArray, data: ByteArray) {
            // A tag must be strictly longer than the prefix, and this check also runs before the
            // RAW fallback, so short RAW tags are rejected here.
            if (tag.size <= CryptoFormat.NON_RAW_PREFIX_SIZE) {
                throw GeneralSecurityException("tag too short")
            }
            val prefix = Arrays.copyOf(tag, CryptoFormat.NON_RAW_PREFIX_SIZE)
            val rawMac = Arrays.copyOfRange(
                tag, CryptoFormat.NON_RAW_PREFIX_SIZE,
                tag.size
            )
            val entries: List<PrimitiveSet.Entry<Mac>> =
                primitive_set.getPrimitive(prefix)
            // The first entry that verifies ends the method; a failure is logged and the next
            // matching key is tried.
            for (entry: PrimitiveSet.Entry<Mac> in entries) {
                try {
                    if (entry.outputPrefixType == OutputPrefixType.LEGACY) {
                        entry.primitive.verifyMac(rawMac, Bytes.concat(data, LEGACY_SUFFIX))
                    } else {
                        entry.primitive.verifyMac(rawMac, data)
                    }
                    // If there is no exception, we can return.
                    return
                } catch (e: GeneralSecurityException) {
                    logger.info("tag prefix matches a key, but cannot verify: " + e)
                }
            }
            // Let's try all RAW keys.
            val rawEntries: List<PrimitiveSet.Entry<Mac>> =
                primitive_set.getRawPrimitives()
            for (entry: PrimitiveSet.Entry<Mac> in rawEntries) {
                try {
                    // RAW keys add no prefix, so they receive the full tag, and their failures are
                    // ignored without logging.
                    entry.primitive.verifyMac(tag, data)

                    // If there is no exception, we can return.
                    return
                } catch (e: GeneralSecurityException) {
                }
            }
            // nothing works.
            throw GeneralSecurityException("invalid MAC")
        }

        companion object {
            private val LEGACY_SUFFIX = byteArrayOf(0)
        }
    }

    companion object {
        private val logger: Logger =
            Logger.getLogger(MacPrimitiveWrapper::class.java.name)
    }
}
