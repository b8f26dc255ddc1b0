package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only cityName is optional and defaults to null; items and currency carry no b_2.
 */
data class CheckoutParam(
    val items: List<CheckoutItem>,
    val currency: String,
    @field:b_2("country_code")
    val countryCode: String,
    @field:b_2("city_name")
    val cityName: String? = null,
    @field:b_2("delivery_method")
    val deliveryMethod: String,
    @field:b_2("payment_method")
    val paymentMethod: String
)
