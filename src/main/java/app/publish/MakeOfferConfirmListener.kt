/*
 * Answers a chosen offer price by showing a confirmation dialog that the user cannot dismiss by
 * tapping outside or pressing back. Its OK button runs MakeOfferAction with that price and the
 * currency of the currently loaded item.
 */
package app.publish

import android.os.Bundle
import app.makeoffer.PriceCallback
import app.ui.common.AlertDialogFragment
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.presentation.features.item.published.PublishItemDetailsActivity

class MakeOfferConfirmListener(
    private val activity: PublishItemDetailsActivity
) : PriceCallback {
    override fun onPriceChanged(normalizePrice: String, price: Double) {
        val title = activity.getString(R.string.no_message_default_title)
        val message = activity.getString(R.string.no_message_default_message)
        val positiveAction = activity.getString(R.string.action_menu_ok)
        // If no item data or currency has loaded yet, the return leaves before any dialog is
        // built, so the chosen price is dropped without feedback.
        val onPositiveAction = MakeOfferAction(activity, price, activity.viewModel.publishItemResult.value?.data?.currency ?: return)
        val negativeAction = activity.getString(R.string.action_menu_cancel)
        val dialog = AlertDialogFragment()
        val bundle = Bundle()
        bundle.putString("TITLE", title)
        bundle.putString("MESSAGE", message)
        bundle.putString("POS_BUTTON", positiveAction)
        bundle.putString("NEG_BUTTON", negativeAction)
        bundle.putBoolean("CANCELABLE", false)
        bundle.putString("POS_STYLE", "NORMAL")
        dialog.arguments = bundle
        dialog.onPositiveAction = onPositiveAction
        dialog.onNegativeAction = null
        // The tag names this dialog in the activity's fragment manager.
        dialog.show(activity.supportFragmentManager, "makeOfferConfirm")
    }
}
