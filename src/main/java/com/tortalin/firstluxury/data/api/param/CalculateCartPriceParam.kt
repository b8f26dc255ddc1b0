package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only currency and items are required; every other field defaults to null.
 */
data class CalculateCartPriceParam(
    val currency: String,
    val items: List<CalculateCartPriceItem>,
    @b_2("country_code")
    val countryCode: String? = null,
    @b_2("delivery_method")
    val deliveryMethod: String? = null,
    @b_2("payment_method")
    val paymentMethod: String? = null,
    @b_2("city_name")
    val cityName: String? = null
)
