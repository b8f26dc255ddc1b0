/*
 * Shows a fixed alert dialog with the contact title and message. Its OK button has no listener, so
 * tapping it only closes the dialog.
 */
package app.contact

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.tortalin.firstluxury.R

/** How to reach the store (the FAQ's contact link). */
class ContactFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.contact_title)
            .setMessage(R.string.contact_message)
            .setPositiveButton(R.string.cta_ok, null)
            .create()
}
