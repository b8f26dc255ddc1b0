package app.support

import I0.m_2
import I5.i_2
import J7.A_2
import J7.E_2
import J7.H_2
import J7.T_2
import O7.p_2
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
import androidx.lifecycle.u_2
import com.google.android.gms.internal.firebase_auth_api.zzafz
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.shaded.protobuf.h_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import f1.k_2
import h1.s_2
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.util.SortedSet
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import l5.z_2

/**
 * kind is read only by h(); the zzafz constructor fixes it to 3.
 */
open class AppUtils(val kind: Int) :
    K5.d_2<Any>,
    Continuation<Any?, Any?>,
    g_2,
    N_2,
    h0.a_2<Any>,
    k_2<Any>,
    u1.g_2<Any> {

    /**
     * The operation code and emails read here stay local; only the argument checks have an effect.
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
            // VERIFY_AND_CHANGE_EMAIL keeps the starting value 5; unknown types map to 3.
            operation = when (requestType) {
                "REVERT_SECOND_FACTOR_ADDITION" -> 6
                "PASSWORD_RESET" -> 0
                "VERIFY_EMAIL" -> 1
                "VERIFY_AND_CHANGE_EMAIL" -> operation
                "EMAIL_SIGNIN" -> 4
                "RECOVER_EMAIL" -> 2
                else -> 3
            }
            // Codes 4 and 3 skip the email checks entirely.
            if (operation != 4 && operation != 3) {
                if (response.zzf()) {
                    val email = response.zzb()
                    val factorInfo = v6.b_2.T(response.zza())
                    com.google.android.gms.common.internal.o_2.e(email)
                    com.google.android.gms.common.internal.o_2.i(factorInfo)
                } else if (response.zzg()) {
                    val newEmail = response.zzc()
                    val email = response.zzb()
                    com.google.android.gms.common.internal.o_2.e(newEmail)
                    com.google.android.gms.common.internal.o_2.e(email)
                } else if (response.zze()) {
                    com.google.android.gms.common.internal.o_2.e(response.zzb())
                }
            }
        }
    }

    open fun updateElevation(delegate: v.a_2, elevation: Float) {
        val background = backgroundOf(delegate)
        val cardDelegate = delegate as CardView.a
        val useCompatPadding = cardDelegate.`this$0`.useCompatPadding
        val preventCornerOverlap = cardDelegate.`this$0`.preventCornerOverlap
        // The background is rebuilt only when elevation or either flag changed; padding is always
        // recomputed.
        if (elevation != background.e || background.f != useCompatPadding || background.g != preventCornerOverlap) {
            background.e = elevation
            background.f = useCompatPadding
            background.g = preventCornerOverlap
            background.b(null)
            background.invalidateSelf()
        }
        updatePadding(delegate)
    }

    open fun updatePadding(delegate: v.a_2) {
        val cardDelegate = delegate as CardView.a
        // Without compat padding the content padding is zeroed and no shadow size is computed.
        if (!cardDelegate.`this$0`.useCompatPadding) {
            cardDelegate.a(0, 0, 0, 0)
            return
        }
        val elevation = backgroundOf(delegate).e
        val radius = backgroundOf(delegate).a
        val cardView = cardDelegate.`this$0`
        // Padding is rounded up to whole pixels, e.g. 3.2 becomes 4.
        val horizontalPadding = Math.ceil(v.c_2.a(elevation, radius, cardView.preventCornerOverlap).toDouble()).toInt()
        val verticalPadding = Math.ceil(v.c_2.b(elevation, radius, cardView.preventCornerOverlap).toDouble()).toInt()
        cardDelegate.a(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    override fun a(ex: CorruptionException): Any {
        // Corruption is rethrown as is, never replaced by a default value.
        throw ex
    }

    override fun c() {}

    /**
     * Returns false only on IOException, logging it when WARN is loggable; other exceptions
     * propagate.
     */
    override fun d(data: Any, file: File, options: f1.h_2): Boolean {
        val drawable = (data as s_2<*>).get() as s1.c_2
        var encoded: Boolean
        try {
            B1.a_2.b(drawable.a.a.a.a().asReadOnlyBuffer(), file)
            encoded = true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            encoded = false
        }
        return encoded
    }

    override fun e(container: K5.p_2): Any =
        AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)

    override fun f(options: f1.h_2): f1.c_2 = f1.c_2.SOURCE

    override fun g() {}

    /**
     * Kind 7 yields a ConcurrentHashMap, any other kind a TreeSet with natural ordering.
     */
    override fun h(): Any = when (kind) {
        7 -> ConcurrentHashMap<Any, Any>()
        else -> TreeSet<Any>()
    }

    /**
     * Always returns null, whatever the task's result.
     */
    override fun then(task: Task<Any?>): Any? = null

    companion object {

        // A no-op animator spanning the longest child keeps the set running for the full length.
        @JvmStatic
        fun playTogetherPadded(set: AnimatorSet, animators: ArrayList<Animator>) {
            val size = animators.size
            var totalDuration = 0L
            for (index in 0 until size) {
                val animator = animators[index]
                val startDelay = animator.startDelay
                // A child ends at delay plus duration, e.g. 100 + 300 = 400 ms.
                totalDuration = Math.max(totalDuration, animator.duration + startDelay)
            }
            val spacer: Animator = ValueAnimator.ofInt(0, 0)
            spacer.duration = totalDuration
            // The caller's list is changed; an empty list leaves a zero-length spacer.
            animators.add(0, spacer)
            set.playTogether(animators)
        }

        @JvmStatic
        fun createDataStore(name: String, handler: i_2): j0.c_2 {
            val io = T_2.b
            val job = H_2.b()
            val scope = E_2.a(q7.f_2.a_2.a_3.c(io, job))
            val produceMigrations = j0.a_2.a
            return j0.c_2(name, handler, produceMigrations, scope)
        }

        // Bounds of x/y pairs, each coordinate rounded to one decimal.
        @JvmStatic
        fun roundedBounds(points: FloatArray): RectF {
            val bounds = RectF(
                Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
                Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY
            )
            // Pairs are read as (index - 1, index), so a trailing odd value is ignored.
            var index = 1
            while (index < points.size) {
                // Rounding example: 1.25 becomes 12.5, rounds to 13, giving 1.3.
                val x = Math.round(points[index - 1] * 10.0f) / 10.0f
                val y = Math.round(points[index] * 10.0f) / 10.0f
                bounds.left = if (x < bounds.left) x else bounds.left
                bounds.top = if (y < bounds.top) y else bounds.top
                bounds.right = if (x > bounds.right) x else bounds.right
                bounds.bottom = if (y > bounds.bottom) y else bounds.bottom
                index += 2
            }
            // With no points the infinite bounds are inverted; sorting turns them into negative to
            // positive infinity.
            bounds.sort()
            return bounds
        }

        @JvmStatic
        fun valueForIndex(index: Int): Int {
            val values = intArrayOf(1, 2, 3)
            for (value in values) {
                // Indexes 0, 1 and 2 map to 1, 2 and 3; any other index gives 1.
                if (value - 1 == index) {
                    return value
                }
            }
            return 1
        }

        // Every run of five or more equal cells adds its length minus two.
        @JvmStatic
        fun runLengthPenalty(matrix: c7.b_2, horizontal: Boolean): Int {
            val outerCount = if (horizontal) matrix.c else matrix.b
            val innerCount = if (horizontal) matrix.b else matrix.c
            var penalty = 0
            for (i in 0 until outerCount) {
                // A first cell equal to -1 still starts a run of one, since runLength begins at
                // zero.
                var previous: Byte = -1
                var runLength = 0
                for (j in 0 until innerCount) {
                    val cells = matrix.a
                    val cell = if (horizontal) cells[i][j] else cells[j][i]
                    if (cell == previous) {
                        runLength++
                    } else {
                        if (runLength >= 5) {
                            // A run of 7 adds 5; runs never carry across rows or columns.
                            penalty += runLength - 2
                        }
                        runLength = 1
                        previous = cell
                    }
                }
                // A run reaching the end of the line is counted here.
                if (runLength >= 5) {
                    penalty += runLength - 2
                }
            }
            return penalty
        }

        @JvmStatic
        fun clampFloat(value: Float, min: Float, max: Float): Float {
            // min is checked first, so when min exceeds max a low value returns min and anything
            // else max.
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
                // With no earlier failure a close error propagates; otherwise it goes to j4.a_2.d
                // with the cause and is not thrown.
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        j4.a_2.d(cause, closeException)
                    }
                }
            }
        }

        @JvmStatic
        fun withScaledAlpha(color: Int, alpha: Int): Int =
            L.a_2.d(color, Color.alpha(color) * alpha / 255)

        @JvmStatic
        fun areEqual(first: Any?, second: Any?): Boolean =
            first === second || first != null && first.equals(second)

        @JvmStatic
        fun escapeBytes(bytes: h_2): String {
            // The size is only a starting capacity; escapes make the result longer.
            val builder = StringBuilder(bytes.size())
            for (index in 0 until bytes.size()) {
                // High bytes may read as negative ints, but the masks below still give their octal
                // digits.
                val code = bytes.c(index).toInt()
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
                        // For example 200 becomes \310 (3 * 64 + 1 * 8 + 0).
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
            val value = V4.b_2.c(attr, context, componentName)
            val resourceId = value.resourceId
            // A nonzero resourceId is resolved through getColor; otherwise the raw data is the
            // color.
            return if (resourceId != 0) I.a_2.getColor(context, resourceId) else value.data
        }

        @JvmStatic
        fun resolveColorOrDefault(context: Context, attr: Int, defaultColor: Int): Int {
            val value = V4.b_2.a(context, attr)
            val color: Int? = if (value != null) {
                val resourceId = value.resourceId
                if (resourceId != 0) I.a_2.getColor(context, resourceId) else value.data
            } else {
                null
            }
            // A missing attribute value yields defaultColor.
            return color ?: defaultColor
        }

        @JvmStatic
        fun resolveViewColor(view: View, attr: Int): Int {
            val context = view.context
            val value = V4.b_2.c(attr, view.context, view.javaClass.canonicalName)
            val resourceId = value.resourceId
            return if (resourceId != 0) I.a_2.getColor(context, resourceId) else value.data
        }

        // Creates the scope once and stores it on the lifecycle; a concurrent creator wins the race.
        @JvmStatic
        fun lifecycleScopeOf(owner: u_2): LifecycleCoroutineScopeImpl {
            val lifecycle = owner.s()
            while (true) {
                val scopeRef = lifecycle.a
                val existing = scopeRef.get() as LifecycleCoroutineScopeImpl?
                if (existing != null) {
                    return existing
                }
                val job = H_2.b()
                T_2.a
                val context = q7.f_2.a_2.a_3.c(job, p_2.a.F0())
                val scope = LifecycleCoroutineScopeImpl(lifecycle, context)
                do {
                    // Only the creator that wins this swap launches the registration, so it runs
                    // once per stored scope.
                    if (scopeRef.compareAndSet(null, scope)) {
                        T_2.a
                        v3.b_2.C(scope, p_2.a.F0(), q_2(scope, null), 2)
                        return scope
                    }
                } while (scopeRef.get() == null)
            }
        }

        @JvmStatic
        fun queryDispatcherOf(database: m_2): A_2 {
            val properties = database.k
            var dispatcher = properties["QueryDispatcher"]
            // The dispatcher is created on first use and cached in the database properties under
            // this key.
            if (dispatcher == null) {
                val executor = database.b
                dispatcher = v3.b_2.v(executor)
                properties["QueryDispatcher"] = dispatcher
            }
            return dispatcher as A_2
        }

        @JvmStatic
        fun transactionDispatcherOf(database: m_2): A_2 {
            val properties = database.k
            var dispatcher = properties["TransactionDispatcher"]
            if (dispatcher == null) {
                val executor = database.c
                dispatcher = v3.b_2.v(executor)
                properties["TransactionDispatcher"] = dispatcher
            }
            return dispatcher as A_2
        }

        @JvmStatic
        fun usesComparator(comparator: Comparator<*>, elements: Iterable<*>): Boolean {
            val actual: Any?
            if (elements is SortedSet<*>) {
                // A sorted set without a comparator uses natural ordering.
                actual = elements.comparator() ?: z_2.a
            } else {
                // Iterables that are neither sorted sets nor l5.H_2 never count as using the
                // comparator.
                if (elements !is l5.H_2<*>) {
                    return false
                }
                actual = elements.comparator()
            }
            return comparator == actual
        }

        // Converts the sRGB color to XYZ and checks whether its luminance is above one half.
        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            // Color 0 returns false without any conversion; alpha is never considered.
            if (color != 0) {
                val xyzCache = L.a_2.a
                // The array is cached and reused instead of allocated per call.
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
                // Mid gray 128 gives 0.502, above the threshold, so ((0.502 + 0.055) / 1.055)^2.4
                // ≈ 0.216.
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
                // Only the Y component decides; white gives 100 and is light, mid gray gives about
                // 21.6 and is not.
                if (luminance / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun blendColors(fraction: Float, baseColor: Int, overlayColor: Int): Int =
            L.a_2.b(L.a_2.d(overlayColor, Math.round(Color.alpha(overlayColor) * fraction)), baseColor)

        @JvmStatic
        fun parametersHolderOf(vararg values: Any?): w8.a_2 =
            w8.a_2(2, n7.j.o(values))
    }
}
