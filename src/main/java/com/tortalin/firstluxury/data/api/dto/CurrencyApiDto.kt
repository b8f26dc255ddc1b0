/*
 * Holds a currency's code and symbol, tied to a country through countryCode.
 */
package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

data class CurrencyApiDto(
    val code: String,
    val symbol: String,
    @SerializedName("country_code") val countryCode: String
)
