/*
 * Holds a currency conversion: an amount and rate between two currency codes, where dstCurrency
 * reads the dest_currency key.
 */
package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

data class ExchangeApiDto(
    @SerializedName("src_currency") val srcCurrency: String,
    @SerializedName("dest_currency") val dstCurrency: String,
    val amount: Double,
    val rate: Double,
)
