/*
 * Handles three checkout click actions selected by mode: 0 opens the payment method step, 1 goes
 * back through the back-pressed dispatcher, and any other value shows the fixed-country fragment.
 */
package app.cart.ui

import android.os.Bundle
import android.view.View
import app.country.FixedCountryFragment
import com.tortalin.firstluxury.presentation.features.cart.checkout.CheckoutActivity

class CheckoutActionListener(
    private val activity: CheckoutActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.openPaymentMethod()
            }
            1 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                // The country comes from the first cart item whose id is selected, and nothing is
                // shown if the cart is not loaded, no item is selected or that item has no country
                // code.
                val cart = activity.viewModel.cart.value?.data
                val selectedCountryCode =
                    cart?.items?.firstOrNull { activity.viewModel.selectedItemIds.contains(it.id) }?.location?.countryCode
                selectedCountryCode?.let { code ->
                    val fragment = FixedCountryFragment().apply {
                        arguments = Bundle().apply {
                            putString("_fixed_country", code)
                        }
                    }
                    fragment.show(
                        activity.supportFragmentManager,
                        FixedCountryFragment::class.java.simpleName
                    )
                }
            }
        }
    }

}
