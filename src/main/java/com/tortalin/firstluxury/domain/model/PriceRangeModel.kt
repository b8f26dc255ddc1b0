/*
 * Holds a price range with its currency; default() spans zero to Long.MAX_VALUE, so the top is
 * effectively unbounded.
 */
package com.tortalin.firstluxury.domain.model

data class PriceRangeModel(
    val min: Long,
    val max: Long,
    val currency: String
) {
    companion object {
        fun default(): PriceRangeModel {
            return PriceRangeModel(0, Long.MAX_VALUE, "SGD")
        }
    }
}
