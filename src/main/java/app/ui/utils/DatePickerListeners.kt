package app.ui.utils

import android.content.DialogInterface
import android.view.View

/** The date picker's cancel button: the picker closes and nothing is chosen. */
class MaterialDatePickerListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}

/** The date picker dismissed by back or a tap outside: nothing is chosen. */
class ListingViewModel : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {}
}
