package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Each current* field pairs with an unprefixed counterpart. Only the minimum offer prices may be
 * null, so callers must handle a missing offer price. Selling and take-back prices are always
 * present. submittedAt stays a raw string that callers parse.
 */
data class PublishItemPriceChangeApiDto(
    val id: Long,

    /**
     * Current is minimum offer price.
     */
    @SerializedName("current_is_min_offer_price")
    val currentIsMinOfferPrice: Boolean,

    /**
     * Current minimum offer price.
     */
    @SerializedName("current_min_offer_price")
    val currentMinOfferPrice: Double?,

    /**
     * Current selling price.
     */
    @SerializedName("current_selling_price")
    val currentSellingPrice: Double,

    /**
     * Current take-back price.
     */
    @SerializedName("current_take_back_price")
    val currentTakeBackPrice: Double,

    /**
     * Is it minimum offer price.
     */
    @SerializedName("is_min_offer_price")
    val isMinOfferPrice: Boolean,

    /**
     *  Minimum offer price.
     */
    @SerializedName("min_offer_price")
    val minOfferPrice: Double?,

    /**
     * Minimum offer price, including fees.
     */
    @SerializedName("min_offer_price_with_fee")
    val minOfferPriceWithFee: Double?,

    /**
     * Take-back price, excluding fees.
     */
    @SerializedName("take_back_price")
    val takeBackPrice: Double,

    /**
     * Take-back price, including fees.
     */
    @SerializedName("take_back_price_with_fee")
    val takeBackPriceWithFee: Double,

    /**
     * Date-time string of submission.
     */
    @SerializedName("submitted_at")
    val submittedAt: String,

    val sku: String,

    val status: String,
)
