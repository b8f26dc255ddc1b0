/*
 * Routes checkout clicks by mode: 0 opens the payment method step, 1 confirms a doorstep delivery
 * address in a dialog, and any other value positions the tooltip at the clicked view.
 */
package app.cart.ui

import android.view.View
import app.databinding.CheckoutBinding
import com.tortalin.firstluxury.presentation.features.cart.checkout.CheckoutActivity

class CheckoutTooltipListener(
    private val activity: CheckoutActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.openPaymentMethod()
            }
            1 -> {
                val cart = activity.viewModel.cart.value?.data
                if (cart != null && cart.deliveryMethod == "doorstep") {
                    // A missing country, address or postal code is shown as an empty string rather
                    // than blocking the dialog.
                    val country = cart.country?.name ?: ""
                    val address = cart.address ?: ""
                    val postalCode = cart.postalCode ?: ""
                    val dialog = DialogConfirmPaymentFragment(
                        country,
                        address,
                        postalCode,
                        onConfirm = CheckoutActivity.ResetErrorAction(activity)
                    )
                    val fm = activity.supportFragmentManager
                    val tag = DialogConfirmPaymentFragment::class.java.simpleName
                    // Checking the tag first stops a repeated click from stacking a second confirm
                    // dialog.
                    if (fm.findFragmentByTag(tag) == null) {
                        dialog.show(fm, tag)
                    }
                } else {
                    // For any other delivery method, or when no cart is loaded, the pending cart
                    // event is cleared instead.
                    activity.viewModel.cartEventSource.value = null
                }
            }
            else -> {
                (activity.binding as CheckoutBinding).tooltips.positionTooltip(v!!)
            }
        }
    }

}
