package extensions

import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat

/** Hands the whole text to block after every change. */
fun TextView.afterTextChanged(block: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) = block(s?.toString().orEmpty())
    })
}

fun TextView.addOnTextChanged(block: (String) -> Unit) = afterTextChanged(block)

fun TextView.applyTextWatcher(block: (String) -> Unit) = afterTextChanged(block)

fun TextView.bindText(block: (String) -> Unit) = afterTextChanged(block)

fun TextView.bind(block: (String) -> Unit) = afterTextChanged(block)

fun TextView.textWatch(block: (String) -> Unit) = afterTextChanged(block)

fun TextView.onFocusChange(block: (Boolean) -> Unit) {
    setOnFocusChangeListener { _, hasFocus -> block(hasFocus) }
}

fun TextView.onFocusChanged(block: (Boolean) -> Unit) = onFocusChange(block)

val TextView.isEmpty: Boolean
    get() = text.isNullOrEmpty()

fun TextView.setHtmlText(@StringRes resId: Int) {
    text = HtmlCompat.fromHtml(context.getString(resId), HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/** Shows the string's HTML with its links tappable. */
fun TextView.link(@StringRes resId: Int) {
    setHtmlText(resId)
    movementMethod = LinkMovementMethod.getInstance()
}

object TextStyleHelper {
    fun setTextRes(view: TextView, @StringRes resId: Int) = view.setText(resId)
}
