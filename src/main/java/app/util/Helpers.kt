package app.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.utils.normalizePrice

/** A dash stands for a missing or empty value. */
fun safeText(text: String?): String = if (text.isNullOrEmpty()) "-" else text

fun scopeOf(viewModel: ViewModel) = viewModel.viewModelScope

/** Hands the typed amount, separators dropped, to callback after every change. */
class TextWatcherCallback(
    private val editText: EditText,
    private val callback: (Long) -> Unit
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        editText.text.toString().normalizePrice().toDoubleOrNull()?.let { callback(it.toLong()) }
    }
}
