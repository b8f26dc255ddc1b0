package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only countryCode, deliveryMethod and inventoryId are required. Address, postal code and pickup
 * fields default to null, and nothing here checks which ones a delivery method needs.
 */
data class WithDrawParam(
    val address: String? = null,
    @b_2("country_code")
    val countryCode: String,
    @b_2("delivery_method")
    val deliveryMethod: String,
    @b_2("inventory_id")
    val inventoryId: Long,
    @b_2("pickup_date")
    val pickupDate: String? = null,
    @b_2("pickup_from_time")
    val pickupFromTime: String? = null,
    @b_2("pickup_to_time")
    val pickupToTime: String? = null,
    @b_2("postal_code")
    val postalCode: String? = null
)
