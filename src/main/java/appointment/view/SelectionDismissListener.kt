package appointment.view

import android.content.DialogInterface

/** A chooser dialog's cancel button: it closes with nothing chosen, whatever the [kind]. */
class SelectionDismissListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
