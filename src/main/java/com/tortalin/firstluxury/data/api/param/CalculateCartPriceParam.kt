/*
 * Cart price calculation request: currency and items are required, while country, city, delivery
 * and payment method default to null so a caller passes only what it knows.
 */
package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName

data class CalculateCartPriceParam(
    val currency: String,
    val items: List<CalculateCartPriceItem>,
    @SerializedName("country_code")
    val countryCode: String? = null,
    @SerializedName("delivery_method")
    val deliveryMethod: String? = null,
    @SerializedName("payment_method")
    val paymentMethod: String? = null,
    @SerializedName("city_name")
    val cityName: String? = null
)
