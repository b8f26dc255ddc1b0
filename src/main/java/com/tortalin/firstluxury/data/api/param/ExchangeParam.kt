package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName as b_2

/**
 * dstCurrency is tagged "dest_currency"; amount carries no b_2 key.
 */
data class ExchangeParam(
    @b_2("src_currency") val srcCurrency: String,
    @b_2("dest_currency") val dstCurrency: String,
    val amount: Double
)
