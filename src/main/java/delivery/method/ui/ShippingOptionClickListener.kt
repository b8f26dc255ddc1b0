/*
 * Handles three click actions on the delivery method screen. Index 0 goes back through the
 * activity's back dispatcher. Index 1 opens a single-choice dialog of the shipping_options strings
 * with the activity's selected index checked, wiring its change, confirm and cancel to selection
 * listener classes. Any other index builds a CollectionMethodSummary from the view model's fields
 * and submits it.
 */
package delivery.method.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import appointment.view.SelectionChangeListener
import appointment.view.SelectionConfirmListener
import appointment.view.SelectionDismissListener
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.CollectionMethodSummary
import com.tortalin.firstluxury.presentation.features.cart.checkout.delivery_method.DeliveryMethodActivity

// The index selects which of the activity's click actions this listener performs
class ShippingOptionClickListener (private val activity: DeliveryMethodActivity, private val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> {
                val shipping = activity.resources.getStringArray(R.array.shipping_options)
                // The ContextThemeWrapper applies the light AppCompat dialog theme to this dialog
                // only, not to the activity.
                val shippingOptionsDialog = AlertDialog.Builder(
                        ContextThemeWrapper(
                            activity,
                            R.style.Theme_AppCompat_Light_Dialog
                        )
                    )
                // The dialog parameters are set through the builder
                val params = shippingOptionsDialog
                params.setNegativeButton(activity.resources.getString(R.string.cancel), SelectionDismissListener(2))
                params.setPositiveButton(activity.resources.getString(R.string.done), SelectionConfirmListener(activity, shipping, 1))
                // A selectedShippingIndex of -1 shows the list with no row checked.
                params.setSingleChoiceItems(shipping, activity.selectedShippingIndex, SelectionChangeListener(activity, 2))
                // With cancelable off, the back key and outside taps do not close the dialog, so
                // only the two buttons end it.
                params.setCancelable(false)
                shippingOptionsDialog.create().show()
            }
            else -> {
                val summary = CollectionMethodSummary(
                    country = activity.viewModel.country,
                    city = activity.viewModel.city,
                    isDoorStep = activity.viewModel.shipOnly,
                    address = activity.viewModel.recipientName,
                    postalCode = activity.viewModel.recipientPhone,
                    slotDate = activity.viewModel.address,
                    slotTime = activity.viewModel.zipCode
                )
                // This sets the view model's summary, which starts the submit whose progress and
                // result arrive through summaryResult.
                activity.viewModel.submitSummary(summary)
            }
        }
    }

}
