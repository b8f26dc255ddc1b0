/*
 * Short names that forward to LiveData observing, HTML string-resource text and window-inset
 * helpers defined elsewhere.
 */
package app.ui.extensions

import android.app.Activity
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import extensions.observe
import extensions.setHtmlText
import insets.WindowInsetsHelper

fun <T> LifecycleOwner.collectIn(data: LiveData<T>, block: (T) -> Unit) = observe(data, block)

fun TextView.setFormattedText(@StringRes resId: Int) = setHtmlText(resId)

fun Activity.setupWindowInsets() = WindowInsetsHelper.applyWindowInsets(this)
