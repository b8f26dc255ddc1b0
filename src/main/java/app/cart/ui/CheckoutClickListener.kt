/*
 * Handles checkout clicks by mode: 0 and 1 both open the delivery method step, and any other value
 * hands the selected cart items to the checkout service's checkoutOverseaHelp inside a coroutine.
 */
package app.cart.ui

import android.view.View
import com.tortalin.firstluxury.presentation.features.cart.checkout.CheckoutActivity
import kotlinx.coroutines.launch

class CheckoutClickListener(
    private val activity: CheckoutActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.openDeliveryMethod()
            }
            1 -> {
                activity.openDeliveryMethod()
            }
            else -> {
                val cartRes = activity.viewModel.cart.value
                val cart = cartRes?.data
                if (cart != null) {
                    // Only items whose ids are in selectedItemIds are passed, and the country code
                    // comes from the first of them, so it is null when none is selected.
                    val items = cart.items.filter { activity.viewModel.selectedItemIds.contains(it.id) }
                    val whatsappHelper = activity.checkoutServiceLazy.value
                    val representativeItem = items.firstOrNull()
                    val countryCode = representativeItem?.location?.countryCode
                    // launch is called on the service itself, so the work runs in that service's
                    // coroutine scope.
                    whatsappHelper.launch {
                        whatsappHelper.checkoutOverseaHelp(
                            activity.applicationContext,
                            items,
                            activity.supportFragmentManager,
                            countryCode
                        )
                    }
                }
            }
        }
    }

}
