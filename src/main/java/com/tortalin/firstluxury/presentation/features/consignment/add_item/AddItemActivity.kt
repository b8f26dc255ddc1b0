package com.tortalin.firstluxury.presentation.features.consignment.add_item

import android.os.Bundle
import app.base.BaseNavigationActivity
import com.tortalin.firstluxury.R
import app.ui.common.AlertDialogFragment
import insets.WindowInsetsHelper

class AddItemActivity : BaseNavigationActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowInsetsHelper.applyEdgeToEdge(this)
        WindowInsetsHelper.applyWindowInsets(this)
    }

    /**
     * Shared by every step's toolbar and back press. The dialog can't be cancelled by tapping
     * outside, so the user has to pick a button.
     */
    fun showExitDialog() {
        val title = getString(R.string.exit_sell_item_dialog_title)
        val message = getString(R.string.exit_sell_item_dialog_sub)
        val positiveText = getString(R.string.cancel)
        val negativeText = getString(R.string.exit)
        val fragment = AlertDialogFragment().apply {
            arguments = Bundle().apply {
                putString("TITLE", title)
                putString("MESSAGE", message)
                putString("POS_BUTTON", positiveText)
                putString("NEG_BUTTON", negativeText)
                putBoolean("CANCELABLE", false)
                putString("POS_STYLE", "NORMAL")
            }
            // Only the positive button closes the whole flow. The negative one just dismisses the
            // dialog and stays on the current step.
            positiveAction = { finish() }
            negativeAction = null
        }
        fragment.show(supportFragmentManager, "exitConsignment")
    }
}
