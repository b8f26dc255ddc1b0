package views

import android.view.View
import extensions.hide
import extensions.show

object ViewVisibility {
    fun show(view: View) = view.show()

    fun hide(view: View) = view.hide()

    fun collapse(view: View) = view.hide()
}
