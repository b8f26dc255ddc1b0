/*
 * Groups unrelated helpers under one class. An AppUtils instance implements several callback and
 * factory interfaces, and the kind given to the constructor decides what h() builds. The card
 * methods come in an order: updateElevation stores elevation and the card's two flags on the
 * background, then calls updatePadding, which reads the stored values back. The static helpers
 * cover animator sets, preference DataStores, point bounds, QR-style run penalties, clamping,
 * closing, color math and byte escaping. Lifecycle scopes and Room dispatchers are created once
 * and cached on their owner objects, so later calls return the same instance.
 */
package app.support

import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import Q6.g_2
import T.N_2
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.util.Log
import android.view.View
import androidx.cardview.widget.CardView
import androidx.datastore.core.CorruptionException
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.q_2
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.internal.firebase_auth_api.zzafz
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder as k_2
import com.bumptech.glide.load.engine.Resource as s_2
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.util.SortedSet
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.google.android.gms.common.internal.Preconditions
import com.google.android.material.resources.MaterialAttributes
import com.google.common.collect.Ordering
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.zxing.qrcode.encoder.ByteMatrix
import kotlin.properties.ReadOnlyProperty
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

open class AppUtils(val kind: Int) :
    ComponentFactory<Any>,
    Continuation<Any?, Any?>,
    g_2,
    N_2,
    h0.a_2<Any>,
    k_2<Any>,
    u1.g_2<Any> {

    /**
     * Fixes kind at 3, then maps the response's request type string to a numeric operation;
     * unknown strings map to 3. For types other than 3 and 4, the Preconditions checks throw when
     * a required email, new email or factor value is empty or null.
     */
    constructor(response: zzafz) : this(3) {
        var operation = 5
        if (response.zzg()) {
            response.zzc()
        } else {
            response.zzb()
        }
        response.zzb()
        if (response.zzh()) {
            val requestType = response.zzd()
            operation = when (requestType) {
                "REVERT_SECOND_FACTOR_ADDITION" -> 6
                "PASSWORD_RESET" -> 0
                "VERIFY_EMAIL" -> 1
                "VERIFY_AND_CHANGE_EMAIL" -> operation
                "EMAIL_SIGNIN" -> 4
                "RECOVER_EMAIL" -> 2
                else -> 3
            }
            if (operation != 4 && operation != 3) {
                if (response.zzf()) {
                    val email = response.zzb()
                    val factorInfo = v6.b_2.T(response.zza())
                    Preconditions.checkNotEmpty(email)
                    Preconditions.checkNotNull(factorInfo)
                } else if (response.zzg()) {
                    val newEmail = response.zzc()
                    val email = response.zzb()
                    Preconditions.checkNotEmpty(newEmail)
                    Preconditions.checkNotEmpty(email)
                } else if (response.zze()) {
                    Preconditions.checkNotEmpty(response.zzb())
                }
            }
        }
    }

    /**
     * The background is only changed and invalidated when the elevation or one of the card's two
     * flags differs from the stored values. Padding is recomputed on every call, even when nothing
     * changed.
     */
    open fun updateElevation(delegate: v.a_2, elevation: Float) {
        val background = backgroundOf(delegate)
        val cardDelegate = delegate as CardView.a
        val useCompatPadding = cardDelegate.`this$0`.useCompatPadding
        val preventCornerOverlap = cardDelegate.`this$0`.preventCornerOverlap
        if (elevation != background.e || background.f != useCompatPadding || background.g != preventCornerOverlap) {
            background.e = elevation
            background.f = useCompatPadding
            background.g = preventCornerOverlap
            background.b(null)
            background.invalidateSelf()
        }
        updatePadding(delegate)
    }

    /**
     * With compat padding off, the inset is zero on all sides. Otherwise the horizontal and
     * vertical values from v.c_2 are rounded up with ceil, so 4.2 becomes 5, and applied
     * symmetrically.
     */
    open fun updatePadding(delegate: v.a_2) {
        val cardDelegate = delegate as CardView.a
        if (!cardDelegate.`this$0`.useCompatPadding) {
            cardDelegate.a(0, 0, 0, 0)
            return
        }
        val elevation = backgroundOf(delegate).e
        val radius = backgroundOf(delegate).a
        val cardView = cardDelegate.`this$0`
        val horizontalPadding = Math.ceil(v.c_2.a(elevation, radius, cardView.preventCornerOverlap).toDouble()).toInt()
        val verticalPadding = Math.ceil(v.c_2.b(elevation, radius, cardView.preventCornerOverlap).toDouble()).toInt()
        cardDelegate.a(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    /**
     * Rethrows the corruption instead of producing replacement data.
     */
    override fun a(ex: CorruptionException): Any {
        throw ex
    }

    override fun c() {}

    /**
     * Writes the GIF's raw byte buffer to the file. A read-only view is used so the drawable's own
     * buffer position is left unchanged. An IOException returns false; it is logged only when the
     * GifEncoder tag is loggable at WARN.
     */
    override fun encode(data: s_2<Any>, file: File, options: Options): Boolean {
        val drawable = (data as s_2<*>).get() as GifDrawable
        var encoded: Boolean
        try {
            ByteBufferUtil.toFile(drawable.buffer.asReadOnlyBuffer(), file)
            encoded = true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            encoded = false
        }
        return encoded
    }

    override fun create(container: ComponentContainer): Any =
        AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)

    /**
     * SOURCE tells Glide to store the original encoded data rather than the decoded result.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy = EncodeStrategy.SOURCE

    override fun g() {}

    /**
     * Kind 7 yields a ConcurrentHashMap; every other kind yields a TreeSet.
     */
    override fun h(): Any = when (kind) {
        7 -> ConcurrentHashMap<Any, Any>()
        else -> TreeSet<Any>()
    }

    override fun then(task: Task<Any?>): Any? = null

    companion object {

        // A no-op animator spanning the longest child keeps the set running for the full length.
        @JvmStatic
        fun playTogetherPadded(set: AnimatorSet, animators: ArrayList<Animator>) {
            // Example: animators of duration 300 with start delay 100, and of duration 200 with no
            // delay, give a 400 spacer. The spacer is inserted at index 0 of the caller's own
            // list.
            val size = animators.size
            var totalDuration = 0L
            for (index in 0 until size) {
                val animator = animators[index]
                val startDelay = animator.startDelay
                totalDuration = Math.max(totalDuration, animator.duration + startDelay)
            }
            val spacer: Animator = ValueAnimator.ofInt(0, 0)
            spacer.duration = totalDuration
            animators.add(0, spacer)
            set.playTogether(animators)
        }

        @JvmStatic
        fun createDataStore(name: String, handler: ReplaceFileCorruptionHandler<Preferences>?): ReadOnlyProperty<Context, DataStore<Preferences>> {
            // SupervisorJob keeps the scope alive when one child fails. The migration producer
            // returns an empty list, so no data migrations run.
            val io = Dispatchers.IO
            val job = SupervisorJob()
            val scope = CoroutineScope(io + job)
            val produceMigrations: (Context) -> List<DataMigration<Preferences>> = { listOf() }
            return preferencesDataStore(name, handler, produceMigrations, scope)
        }

        // Bounds of x/y pairs, each coordinate rounded to one decimal.
        @JvmStatic
        fun roundedBounds(points: FloatArray): RectF {
            // Inverted infinite bounds let the first point set all four edges. An empty array
            // never updates them, and sort() then swaps them to negative infinity on the left and
            // top and positive infinity on the right and bottom.
            val bounds = RectF(
                Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
                Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY
            )
            // Reads pairs at (index-1, index); in an odd-length array the last value is ignored.
            // Example: 1.26 becomes round(12.6) = 13, then 1.3.
            var index = 1
            while (index < points.size) {
                val x = Math.round(points[index - 1] * 10.0f) / 10.0f
                val y = Math.round(points[index] * 10.0f) / 10.0f
                bounds.left = if (x < bounds.left) x else bounds.left
                bounds.top = if (y < bounds.top) y else bounds.top
                bounds.right = if (x > bounds.right) x else bounds.right
                bounds.bottom = if (y > bounds.bottom) y else bounds.bottom
                index += 2
            }
            bounds.sort()
            return bounds
        }

        @JvmStatic
        fun valueForIndex(index: Int): Int {
            val values = intArrayOf(1, 2, 3)
            for (value in values) {
                if (value - 1 == index) {
                    return value
                }
            }
            return 1
        }

        // Every run of five or more equal cells adds its length minus two.
        @JvmStatic
        fun runLengthPenalty(matrix: ByteMatrix, horizontal: Boolean): Int {
            // Example: a horizontal row 0,0,0,0,0,1,1 adds 3 for the run of five; the run of two
            // adds nothing.
            val outerCount = if (horizontal) matrix.height else matrix.width
            val innerCount = if (horizontal) matrix.width else matrix.height
            var penalty = 0
            for (i in 0 until outerCount) {
                var previous: Byte = -1
                var runLength = 0
                for (j in 0 until innerCount) {
                    val cells = matrix.array
                    val cell = if (horizontal) cells[i][j] else cells[j][i]
                    if (cell == previous) {
                        runLength++
                    } else {
                        if (runLength >= 5) {
                            penalty += runLength - 2
                        }
                        runLength = 1
                        previous = cell
                    }
                }
                // Closes the last run of each line, which no later change of value would otherwise
                // count.
                if (runLength >= 5) {
                    penalty += runLength - 2
                }
            }
            return penalty
        }

        @JvmStatic
        fun clampFloat(value: Float, min: Float, max: Float): Float {
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        fun clampInt(value: Int, min: Int, max: Int): Int {
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                // With no earlier failure a close error propagates; otherwise it is added to
                // the cause as suppressed and is not thrown.
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        cause.addSuppressed(closeException)
                    }
                }
            }
        }

        @JvmStatic
        fun withScaledAlpha(color: Int, alpha: Int): Int =
            ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255)

        @JvmStatic
        fun areEqual(first: Any?, second: Any?): Boolean =
            first === second || first != null && first.equals(second)

        @JvmStatic
        fun escapeBytes(bytes: ByteString): String {
            val builder = StringBuilder(bytes.size())
            for (index in 0 until bytes.size()) {
                val code = bytes.byteAt(index).toInt()
                when (code) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> if (code in 32..126) {
                        builder.append(code.toChar())
                    } else {
                        // Non-printable bytes become three-digit octal escapes.
                        builder.append('\\')
                        builder.append(((code ushr 6 and 3) + 48).toChar())
                        builder.append(((code ushr 3 and 7) + 48).toChar())
                        builder.append(((code and 7) + 48).toChar())
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun backgroundOf(delegate: v.a_2): v.b_2 =
            (delegate as CardView.a).a as v.b_2

        @JvmStatic
        fun resolveColor(attr: Int, context: Context, componentName: String?): Int {
            // A non-zero resourceId means the attribute points at a color resource, which is
            // resolved for this context; otherwise the inline data is the color.
            val value = MaterialAttributes.resolveTypedValueOrThrow(context, attr, componentName)
            val resourceId = value.resourceId
            return if (resourceId != 0) ContextCompat.getColor(context, resourceId) else value.data
        }

        @JvmStatic
        fun resolveColorOrDefault(context: Context, attr: Int, defaultColor: Int): Int {
            // Returns defaultColor only when the attribute cannot be resolved at all.
            val value = MaterialAttributes.resolve(context, attr)
            val color: Int? = if (value != null) {
                val resourceId = value.resourceId
                if (resourceId != 0) ContextCompat.getColor(context, resourceId) else value.data
            } else {
                null
            }
            return color ?: defaultColor
        }

        @JvmStatic
        fun resolveViewColor(view: View, attr: Int): Int {
            val context = view.context
            // Uses the view's class name as the component name in the error raised when the
            // attribute is missing.
            val value = MaterialAttributes.resolveTypedValueOrThrow(view.context, attr, view.javaClass.canonicalName)
            val resourceId = value.resourceId
            return if (resourceId != 0) ContextCompat.getColor(context, resourceId) else value.data
        }

        // Creates the scope once and stores it on the lifecycle; a concurrent creator wins the race.
        @JvmStatic
        fun lifecycleScopeOf(owner: LifecycleOwner): LifecycleCoroutineScopeImpl {
            val lifecycle = owner.lifecycle
            while (true) {
                // If another thread stores a scope first, the compareAndSet fails. The inner loop
                // then ends because the reference is no longer null, and the outer loop returns
                // that thread's scope.
                val scopeRef = lifecycle.internalScopeRef
                val existing = scopeRef.get() as LifecycleCoroutineScopeImpl?
                if (existing != null) {
                    return existing
                }
                val job = SupervisorJob()
                Dispatchers
                val context = job + Dispatchers.Main.immediate
                val scope = LifecycleCoroutineScopeImpl(lifecycle, context)
                do {
                    if (scopeRef.compareAndSet(null, scope)) {
                        Dispatchers
                        scope.launch(Dispatchers.Main.immediate, block = q_2(scope, null))
                        return scope
                    }
                } while (scopeRef.get() == null)
            }
        }

        @JvmStatic
        fun queryDispatcherOf(database: RoomDatabase): CoroutineDispatcher {
            // The dispatcher is stored in the database's backingFieldMap under a fixed key, so
            // later calls reuse it instead of wrapping the executor again.
            val properties = database.backingFieldMap
            var dispatcher = properties["QueryDispatcher"]
            if (dispatcher == null) {
                val executor = database.queryExecutor
                dispatcher = executor.asCoroutineDispatcher()
                properties["QueryDispatcher"] = dispatcher
            }
            return dispatcher as CoroutineDispatcher
        }

        @JvmStatic
        fun transactionDispatcherOf(database: RoomDatabase): CoroutineDispatcher {
            // Cached under its own key, separate from the query dispatcher, because it wraps the
            // transaction executor.
            val properties = database.backingFieldMap
            var dispatcher = properties["TransactionDispatcher"]
            if (dispatcher == null) {
                val executor = database.transactionExecutor
                dispatcher = executor.asCoroutineDispatcher()
                properties["TransactionDispatcher"] = dispatcher
            }
            return dispatcher as CoroutineDispatcher
        }

        @JvmStatic
        fun usesComparator(comparator: Comparator<*>, elements: Iterable<*>): Boolean {
            val actual: Any?
            if (elements is SortedSet<*>) {
                // A sorted set without a comparator uses natural ordering.
                actual = elements.comparator() ?: Ordering.natural<Comparable<Any>>()
            } else {
                // Plain iterables carry no comparator, so they never match.
                if (elements !is l5.H_2<*>) {
                    return false
                }
                actual = elements.comparator()
            }
            // Compares with equals, so an equal but distinct comparator instance still matches.
            return comparator == actual
        }

        // Converts the sRGB color to XYZ and checks whether its luminance is above one half.
        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            // A color value of 0 returns false without computing anything. The three-element array
            // from L.a_2.a is reused and created only when absent.
            if (color != 0) {
                val xyzCache = L.a_2.a
                var xyz = xyzCache.get()
                if (xyz == null) {
                    xyz = DoubleArray(3)
                    xyzCache.set(xyz)
                }
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                if (xyz.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                }
                val redValue = red / 255.0
                // Applies the sRGB transfer curve to get linear light. Example: for a mid gray of
                // 128 the value is 0.502, which becomes about 0.216; Y is then 21.6, and 0.216 is
                // not above 0.5, so the color counts as dark. White gives Y = 100 and counts as
                // light.
                val redLinear = if (redValue < 0.04045) {
                    redValue / 12.92
                } else {
                    Math.pow((redValue + 0.055) / 1.055, 2.4)
                }
                val greenValue = green / 255.0
                val greenLinear = if (greenValue < 0.04045) {
                    greenValue / 12.92
                } else {
                    Math.pow((greenValue + 0.055) / 1.055, 2.4)
                }
                val blueValue = blue / 255.0
                val blueLinear = if (blueValue < 0.04045) {
                    blueValue / 12.92
                } else {
                    Math.pow((blueValue + 0.055) / 1.055, 2.4)
                }
                xyz[0] = (0.1805 * blueLinear + (0.3576 * greenLinear + 0.4124 * redLinear)) * 100.0
                xyz[1] = (0.0722 * blueLinear + (0.7152 * greenLinear + 0.2126 * redLinear)) * 100.0
                val luminance = xyz[1]
                xyz[2] = (blueLinear * 0.9505 + (greenLinear * 0.1192 + redLinear * 0.0193)) * 100.0
                if (luminance / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun blendColors(fraction: Float, baseColor: Int, overlayColor: Int): Int =
            ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * fraction)), baseColor)

        @JvmStatic
        fun parametersHolderOf(vararg values: Any?): ParametersHolder =
            parametersOf(*values)
    }
}
