/*
 * Passes a dialog's cancel event on to the owning WebDialog by cancelling it.
 */
package app.dialog.cancel

import android.content.DialogInterface
import com.facebook.internal.WebDialog

class DialogCancelListener(private val owner: WebDialog) :
    DialogInterface.OnCancelListener {

    override fun onCancel(di: DialogInterface) {
        owner.cancel()
    }
}
