/*
 * Holds price bounds in one currency, where min or max defaults to null.
 */
package com.tortalin.firstluxury.data.api.dto

data class PriceRangeApiDto(
    val min: Long? = null,
    val max: Long? = null,
    val currency: String
)
