package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are non-null, but deliveryRates may still be an empty list.
 */
data class ShippingRateApiDto(
    /**
     * Region name.
     */
    @b_2("region_name")
    val regionName: String,

    /**
     * Delivery rates.
     */
    @b_2("delivery_rates")
    val deliveryRates: List<DeliverRateApiDto>,
)
