package com.tortalin.firstluxury.presentation.features.me.settings

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Closes the soft keyboard that [view]'s window shows. */
fun Activity.hideKeyboard(view: View) {
    (getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}
