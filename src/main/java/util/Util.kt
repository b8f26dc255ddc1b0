/*
 * Small view and activity helpers: dp to whole pixels, opening a screen, and a flag test on an Int
 * of modes.
 */
package util

import android.app.Activity
import android.view.View
import app.ui.utils.startActivityAndMaybeFinish
import common.hasFlag
import kotlin.math.roundToInt
import kotlin.reflect.KClass

/** dp in pixels on this view's screen. */
fun View.dp(value: Int): Int = (value * resources.displayMetrics.density).roundToInt()

/**
 * Hands args on as params; null by default.
 */
fun Activity.open(clazz: KClass<*>, args: Map<*, *>? = null) = startActivityAndMaybeFinish(clazz, params = args)

object ViewBindings {
    fun hasFlag(modes: Int, flag: Int): Boolean = modes.hasFlag(flag)
}
