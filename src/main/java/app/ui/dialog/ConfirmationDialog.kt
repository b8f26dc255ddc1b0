package app.ui.dialog

import androidx.fragment.app.DialogFragment

/**
 * A dialog that asks to confirm [result]; its confirm click (ClickDispatcher action 5) hands
 * [result] to [onConfirm] and then closes the dialog.
 */
class ConfirmationDialog(val result: Any? = null, val onConfirm: (Any?) -> Unit = {}) : DialogFragment()
