package collectionmethod

import android.content.DialogInterface

/** A dialog's cancel button: closes the dialog and applies nothing. */
class CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
