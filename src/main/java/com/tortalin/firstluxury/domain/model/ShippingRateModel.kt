/*
 * Pairs a region name with its list of delivery rates.
 */
package com.tortalin.firstluxury.domain.model

data class ShippingRateModel(
    val regionName: String,
    val deliveryRates: List<DeliveryRateModel>
)
