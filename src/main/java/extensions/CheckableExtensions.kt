package extensions

import android.view.View
import android.widget.Checkable
import android.widget.CompoundButton

/*
 * Bindings shared by several layouts hold some checkable buttons as plain Views (for example
 * ItemIconTextBinding's iconEnd and subtitleText); these read and set them as the buttons they are.
 */

var View.isChecked: Boolean
    get() = (this as Checkable).isChecked
    set(value) {
        (this as Checkable).isChecked = value
    }

fun View.setOnCheckedChangeListener(listener: (CompoundButton, Boolean) -> Unit) =
    (this as CompoundButton).setOnCheckedChangeListener(listener)
