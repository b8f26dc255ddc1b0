package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so any subset can be sent; pickup date and times stay unparsed
 * strings.
 */
data class CartDeliveryPaymentParam(
    val address: String? = null,
    @b_2("city_name")
    val cityName: String? = null,
    @b_2("country_code")
    val countryCode: String? = null,
    @b_2("delivery_method")
    val deliveryMethod: String? = null,
    @b_2("payment_method")
    val paymentMethod: String? = null,
    @b_2("pickup_date")
    val pickupDate: String? = null,
    @b_2("pickup_from_time")
    val pickupFromTime: String? = null,
    @b_2("pickup_to_time")
    val pickupToTime: String? = null,
    @b_2("postal_code")
    val postalCode: String? = null
)
