package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName

/**
 * Only cityName is optional and defaults to null; items and currency carry no SerializedName.
 */
data class CheckoutParam(
    val items: List<CheckoutItem>,
    val currency: String,
    @field:SerializedName("country_code")
    val countryCode: String,
    @field:SerializedName("city_name")
    val cityName: String? = null,
    @field:SerializedName("delivery_method")
    val deliveryMethod: String,
    @field:SerializedName("payment_method")
    val paymentMethod: String
)
