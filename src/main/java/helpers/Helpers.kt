package helpers

import android.app.Activity
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.TextView
import extensions.afterTextChanged
import insets.WindowInsetsHelper
import kotlin.math.roundToInt

object BundleHelper {
    /** A bundle of string values from alternating keys and values. */
    fun of(vararg keysAndValues: String?): Bundle = Bundle().apply {
        for (i in 0 until keysAndValues.size - 1 step 2) putString(keysAndValues[i], keysAndValues[i + 1])
    }
}

class FocusChangeListener(private val block: () -> Unit) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) = block()
}

fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

fun Activity.handleInsets() = WindowInsetsHelper.applyWindowInsets(this)

fun TextView.hasText(): Boolean = !text.isNullOrEmpty()

fun TextView.onTextChanged(block: (String) -> Unit) = afterTextChanged(block)

fun <T> T.toSingletonList(): List<T> = listOf(this)
