package app.base

import android.widget.TextView
import androidx.annotation.StringRes

/** Styled texts: a string resource's bold and line breaks shown as written. */
object TextStyles {
    fun applyTo(view: TextView, @StringRes text: Int) {
        view.text = view.context.getText(text)
    }
}
