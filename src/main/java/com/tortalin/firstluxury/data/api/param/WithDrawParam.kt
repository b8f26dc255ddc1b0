/*
 * Request body for withdrawing an inventory item by a chosen delivery method.
 */
package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName

/**
 * Address, pickup date, both pickup times and postal code default to null and may be left out;
 * country code, delivery method and inventory id must be given.
 */
data class WithDrawParam(
    val address: String? = null,
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("delivery_method")
    val deliveryMethod: String,
    @SerializedName("inventory_id")
    val inventoryId: Long,
    @SerializedName("pickup_date")
    val pickupDate: String? = null,
    @SerializedName("pickup_from_time")
    val pickupFromTime: String? = null,
    @SerializedName("pickup_to_time")
    val pickupToTime: String? = null,
    @SerializedName("postal_code")
    val postalCode: String? = null
)
