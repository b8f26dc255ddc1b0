/*
 * Handles the country picker clicks on the delivery method screen. Index 0 opens a country
 * selector with ship-only set, preselected with the view model's country code, or with the
 * selected currency's country code when no country is set. The pick is returned to the activity
 * through OnCountryPicked. Any other index opens the shipping fragment in local mode with the view
 * model's city.
 */
package delivery.method.ui

import android.os.Bundle
import android.view.View
import app.shipping.OverseasShippingFragment
import app.ui.utils.CurrencyRegistry
import com.tortalin.firstluxury.presentation.features.cart.checkout.delivery_method.DeliveryMethodActivity
import com.tortalin.firstluxury.presentation.features.cart.checkout.delivery_method.OnCountryPicked
import selector.CountrySelectorFragment
import java.util.Locale

// The index selects which of the activity's click actions this listener performs
class CountryPickerClickListener (private val activity: DeliveryMethodActivity, private val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                val code = activity.viewModel.country?.code
                    ?: CurrencyRegistry.selectedCurrency.countryCode
                CountrySelectorFragment(
                    OnCountryPicked(
                        activity
                    )
                )
                    .apply {
                        arguments = Bundle().apply {
                            putBoolean("_ship_only", true)
                            putString("_country", code)
                        }
                    }
                    .show(
                        activity.supportFragmentManager, CountrySelectorFragment::class.java
                            .simpleName
                    )
            }
            else -> {
                val city = activity.viewModel.city?.lowercase(Locale.ROOT)
                OverseasShippingFragment()
                    .apply {
                        arguments = Bundle().apply {
                            // The country argument is fixed whatever country the view model
                            // currently holds.
                            putString("_country", "ID")
                            putString("_type", "local")
                            putString("_city", city)
                        }
                    }
                    .show(
                        activity.supportFragmentManager, OverseasShippingFragment::class.java
                            .simpleName
                    )
            }
        }
    }

}
