/*
 * Holds a per-item delivery rate together with a list of category names.
 */
package com.tortalin.firstluxury.domain.model

data class DeliveryRateModel (
    val categoryNames: List<String>,
    val ratePerItem: Double
)
