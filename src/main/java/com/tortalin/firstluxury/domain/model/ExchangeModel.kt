/*
 * Holds an amount, a rate and source and destination currency codes.
 */
package com.tortalin.firstluxury.domain.model

data class ExchangeModel (
    val srcCurrency: String,
    val dstCurrency: String,
    val amount: Double,
    val rate: Double
)
