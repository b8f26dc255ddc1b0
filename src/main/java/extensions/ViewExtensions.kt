package extensions

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() = show()

fun View.gone() = hide()

fun View.makeVisible() = show()

fun View.makeGone() = hide()

fun View.showLoading() = show()

fun View.hideLoading() = hide()

fun View.showProgress() = show()

fun View.hideProgress() = hide()
