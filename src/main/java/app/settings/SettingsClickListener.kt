/*
 * Click handler for SettingsActivity. Depending on kind, it either goes back or shows a
 * non-cancelable error dialog with a generic unknown-error message.
 */
package app.settings

import android.view.View
import androidx.core.os.bundleOf
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.presentation.features.me.settings.SettingsActivity
import app.ui.common.AlertDialogFragment

class SettingsClickListener(
    private val activity: SettingsActivity,
    private val kind: Int
): View.OnClickListener {

    override fun onClick(view: View) {
        with(activity) {
            // kind 0 calls onBackPressedDispatcher.onBackPressed(); any other value shows a fixed unknown-error dialog.
            when (kind) {
                0 -> {

                    onBackPressedDispatcher.onBackPressed()

                }
                else -> {

                    // The message type's enum name is sent as the positive button style.
                    val messageType = AlertDialogFragment.MessageType.ERROR
                    val title = getString(R.string.dialog_error_title)
                    val message = getString(R.string.unknown_error)
                    val posButton = getString(R.string.cta_ok)
                    // Only the positive button has a listener, SettingsDialogListener with kind 0;
                    // the try-again button gets none.
                    val listener = SettingsDialogListener(this, 0)
                    val negButton = getString(R.string.cta_try_again)

                    val dialog = AlertDialogFragment()
                    // These keys are what AlertDialogFragment reads its title, message and buttons
                    // from.
                    val arguments = bundleOf("TITLE" to title, "MESSAGE" to message)
                    arguments.putString("POS_BUTTON", posButton)
                    arguments.putString("NEG_BUTTON", negButton)
                    // Not cancelable, so the dialog can only be closed through its buttons.
                    arguments.putBoolean("CANCELABLE", false)
                    arguments.putString("POS_STYLE", messageType.name)
                    dialog.arguments = arguments
                    dialog.positiveListener = listener
                    dialog.negativeListener = null
                    dialog.show(supportFragmentManager)

                }
            }
        }
    }
}
