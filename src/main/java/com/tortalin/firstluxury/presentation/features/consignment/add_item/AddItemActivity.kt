/*
 * Runs the add-item consignment flow. It sets up edge-to-edge window insets and holds the
 * AddItemViewModel, and its fragments write their choices into that same view model. It moves the
 * navigation controller forward through a fixed list of destinations. Fragments call
 * showExitDialog to confirm leaving. dispatch takes the photo step's result, stores it on the view
 * model and then advances through execute.
 */
package com.tortalin.firstluxury.presentation.features.consignment.add_item

import android.os.Bundle
import app.base.BaseNavigationActivity
import app.consignment.ui.AddItemViewModel
import com.tortalin.firstluxury.domain.model.PhotoSelectionModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.tortalin.firstluxury.R
import app.ui.common.AlertDialogFragment
import insets.WindowInsetsHelper

class AddItemActivity : BaseNavigationActivity(), ActionCommand {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowInsetsHelper.applyEdgeToEdge(this)
        WindowInsetsHelper.applyWindowInsets(this)
    }

    fun showExitDialog() {
        val title = getString(R.string.exit_sell_item_dialog_title)
        val message = getString(R.string.exit_sell_item_dialog_sub)
        val positiveText = getString(R.string.exit)
        val negativeText = getString(R.string.cancel)
        val fragment = AlertDialogFragment().apply {
            arguments = Bundle().apply {
                putString("TITLE", title)
                putString("MESSAGE", message)
                putString("POS_BUTTON", positiveText)
                putString("NEG_BUTTON", negativeText)
                // The dialog gets all of its text and options through argument keys, so these key
                // strings must match what AlertDialogFragment reads.
                putBoolean("CANCELABLE", false)
                putString("POS_STYLE", "NORMAL")
            }
            // Confirming closes the whole activity and with it every step of the flow; cancelling
            // only dismisses the dialog.
            positiveAction = { finish() }
            negativeAction = null
        }
        fragment.show(supportFragmentManager, "exitConsignment")
    }

    private val viewModel: AddItemViewModel by viewModel()

    /** MOVE_NEXT opens the step after the current one (photos, receipt, selling price, details); EXIT closes the flow. */
    override fun execute(command: BaseActionCommand) {
        if (command == BaseActionCommand.EXIT) return finish()
        // If the current destination is null or not in STEPS, indexOf gives -1 and the next line
        // navigates to STEPS[0], the photo step.
        val current = STEPS.indexOf(navigationController.currentDestination?.id)
        navigationController.navigate(STEPS[current + 1])
    }

    /** COMPLETE: the photo step is done with these photos. */
    @Suppress("UNCHECKED_CAST")
    fun dispatch(action: Int, data: Any?) {
        if (action == COMPLETE) {
            // The caller must pass a List<PhotoSelectionModel>; the cast is unchecked.
            viewModel.photos = data as List<PhotoSelectionModel>
            execute(BaseActionCommand.MOVE_NEXT)
        }
    }

    companion object {
        const val COMPLETE = 1
        /**
         * The order of this list is the order in which MOVE_NEXT walks the steps.
         */
        private val STEPS = listOf(R.id.add_photo_data_fragment, R.id.receipt, R.id.selling_price, R.id.add_detail_fragment)
    }
}
