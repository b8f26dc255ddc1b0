package app.dialog.cancel

import android.content.DialogInterface
import com.facebook.internal.WebDialog as CancelableDialog

class DialogCancelListener(private val owner: CancelableDialog) :
    DialogInterface.OnCancelListener {

    /**
     * Forwards every dialog cancel to the owner; the DialogInterface argument is ignored.
     */
    override fun onCancel(di: DialogInterface) {
        owner.cancel()
    }
}
