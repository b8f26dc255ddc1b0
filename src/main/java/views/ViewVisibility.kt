package views

import android.view.View
import androidx.viewbinding.ViewBinding
import extensions.hide
import extensions.show

object ViewVisibility {
    fun show(view: View) = view.show()

    fun hide(view: View) = view.hide()

    fun collapse(view: View) = view.hide()

    /** A binding shows or hides as its root view does. */
    fun show(binding: ViewBinding) = show(binding.root)

    fun hide(binding: ViewBinding) = hide(binding.root)
}
