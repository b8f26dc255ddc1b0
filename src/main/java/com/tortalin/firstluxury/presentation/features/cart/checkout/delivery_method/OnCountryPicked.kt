/*
 * Handles a picked country by passing it to onCountrySelected with no prefill, so that country's
 * first store city is selected.
 */
package com.tortalin.firstluxury.presentation.features.cart.checkout.delivery_method

import com.tortalin.firstluxury.domain.model.CountryModel

class OnCountryPicked(private val activity: DeliveryMethodActivity) : (CountryModel) -> Unit {
    override fun invoke(country: CountryModel) {
        activity.onCountrySelected(country, null)
    }
}
