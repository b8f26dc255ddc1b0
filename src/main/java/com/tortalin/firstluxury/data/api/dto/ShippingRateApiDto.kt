/*
 * Gson model of shipping rates for one region, pairing the region_name key with its delivery_rates
 * list.
 */
package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

data class ShippingRateApiDto(
    /**
     * Region name.
     */
    @SerializedName("region_name")
    val regionName: String,

    /**
     * Delivery rates.
     */
    @SerializedName("delivery_rates")
    val deliveryRates: List<DeliverRateApiDto>,
)
