package extensions

import androidx.viewbinding.ViewBinding

/** Shows or hides a whole included section by its binding. */
fun ViewBinding.show() = root.show()

fun ViewBinding.hide() = root.hide()
