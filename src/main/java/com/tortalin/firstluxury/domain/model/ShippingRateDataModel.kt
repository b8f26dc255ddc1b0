/*
 * Groups per-region shipping rates with a currency that may be null.
 */
package com.tortalin.firstluxury.domain.model

data class ShippingRateDataModel(
    val data: List<ShippingRateModel>,
    val currency: String?
)
