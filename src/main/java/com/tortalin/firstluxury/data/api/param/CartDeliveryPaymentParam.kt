/*
 * Delivery and payment choices for a cart, sent under snake_case JSON keys. Each field defaults to
 * null, so a caller fills only what applies, such as an address and postal code for delivery, or a
 * pickup date with its from and to times.
 */
package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName

data class CartDeliveryPaymentParam(
    val address: String? = null,
    @SerializedName("city_name")
    val cityName: String? = null,
    @SerializedName("country_code")
    val countryCode: String? = null,
    @SerializedName("delivery_method")
    val deliveryMethod: String? = null,
    @SerializedName("payment_method")
    val paymentMethod: String? = null,
    @SerializedName("pickup_date")
    val pickupDate: String? = null,
    @SerializedName("pickup_from_time")
    val pickupFromTime: String? = null,
    @SerializedName("pickup_to_time")
    val pickupToTime: String? = null,
    @SerializedName("postal_code")
    val postalCode: String? = null
)
