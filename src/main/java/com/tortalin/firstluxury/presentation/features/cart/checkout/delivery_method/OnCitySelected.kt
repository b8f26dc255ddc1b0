/*
 * Handles a picked city by storing it, showing it, then rerunning onCountrySelected with it as
 * prefill. It requires a country to be already chosen.
 */
package com.tortalin.firstluxury.presentation.features.cart.checkout.delivery_method

class OnCitySelected(private val activity: DeliveryMethodActivity) : (String) -> Unit {
    override fun invoke(city: String) {
        activity.viewModel.selectCity(city)
        activity.bindCityField(city)
        activity.onCountrySelected(activity.viewModel.country!!, city)
    }

}
