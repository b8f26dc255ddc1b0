/*
 * Handles the city picker clicks on the delivery method screen. Index 0 opens a city selector
 * seeded with the view model's city list and current city. Any other index opens the shipping
 * fragment in overseas mode with the store's country code and the selected currency code. Each
 * dialog gets its inputs as Bundle string arguments and is shown on the activity's fragment
 * manager under its class's simple name.
 */
package delivery.method.ui

import android.os.Bundle
import android.view.View
import app.shipping.OverseasShippingFragment
import app.ui.utils.CurrencyRegistry
import com.tortalin.firstluxury.presentation.features.cart.checkout.delivery_method.DeliveryMethodActivity
import com.tortalin.firstluxury.presentation.features.cart.checkout.delivery_method.OnCitySelected
import selector.CitySelectorFragment

// The index selects which of the activity's click actions this listener performs
class CityPickerClickListener (private val activity: DeliveryMethodActivity, private val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                val cities = activity.viewModel.cities
                // Nothing opens while cities is null. The view model fills cities only in
                // selectCity, so a click before any city is selected does nothing.
                if (cities != null) {
                    CitySelectorFragment(OnCitySelected(activity))
                        .apply {
                            arguments = Bundle().apply {
                                putStringArray("_cities", cities.toTypedArray())
                                // The labelled this reaches the listener's activity. Inside the
                                // fragment's apply block, a plain activity would resolve to the
                                // fragment's own activity, which is not attached yet.
                                putString("_city", this@CityPickerClickListener.activity.viewModel.city)
                            }
                        }
                        .show(
                            activity.supportFragmentManager, CitySelectorFragment::class.java
                                .simpleName
                        )
                }
            }
            else -> {
                // The country code is null when the view model has no store, and that null goes
                // into the bundle unchanged.
                val countryCode = activity.viewModel.store?.countryCode
                val currency = CurrencyRegistry.selectedCurrency.code
                OverseasShippingFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putString("_country", countryCode)
                            putString("_currency", currency)
                            putString("_type", "oversea")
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
