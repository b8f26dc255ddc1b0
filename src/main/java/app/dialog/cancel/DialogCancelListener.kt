package app.dialog.cancel

import android.content.DialogInterface

class DialogCancelListener(private val owner: CancelableDialog) :
    DialogInterface.OnCancelListener {

    /**
     * Forwards every dialog cancel to the owner; the DialogInterface argument is ignored.
     */
    override fun onCancel(di: DialogInterface) {
        owner.cancel()
    }
}
