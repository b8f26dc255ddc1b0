/*
 * Describes one consignment fee band for a country, as Gson reads it from the API.
 */
package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

/**
 * itemPriceFrom and itemPriceTo bound the item prices the band covers. consignmentFee is text,
 * while consignmentFeePrice is the numeric amount. sortOrder has no annotation, so its JSON key is
 * its property name.
 */
data class ConsignmentRateApiDto (
    val id: Int,
    val sortOrder: Int,
    @SerializedName("item_price_title")
    val itemPriceTitle: String,
    @SerializedName("consignment_fee")
    val consignmentFee: String,
    @SerializedName("item_price_from")
    val itemPriceFrom: Double,
    @SerializedName("item_price_to")
    val itemPriceTo: Double,
    @SerializedName("consignment_fee_price")
    val consignmentFeePrice: Double,
    @SerializedName("country_code")
    val countryCode: String
)
