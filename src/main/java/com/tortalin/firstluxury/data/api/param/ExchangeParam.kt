package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName

/**
 * dstCurrency is tagged "dest_currency"; amount carries no SerializedName key.
 */
data class ExchangeParam(
    @SerializedName("src_currency") val srcCurrency: String,
    @SerializedName("dest_currency") val dstCurrency: String,
    val amount: Double
)
