package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName as b_2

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
    @b_2("current_is_min_offer_price")
    val currentIsMinOfferPrice: Boolean,

    /**
     * Current minimum offer price.
     */
    @b_2("current_min_offer_price")
    val currentMinOfferPrice: Double?,

    /**
     * Current selling price.
     */
    @b_2("current_selling_price")
    val currentSellingPrice: Double,

    /**
     * Current take-back price.
     */
    @b_2("current_take_back_price")
    val currentTakeBackPrice: Double,

    /**
     * Is it minimum offer price.
     */
    @b_2("is_min_offer_price")
    val isMinOfferPrice: Boolean,

    /**
     *  Minimum offer price.
     */
    @b_2("min_offer_price")
    val minOfferPrice: Double?,

    /**
     * Minimum offer price, including fees.
     */
    @b_2("min_offer_price_with_fee")
    val minOfferPriceWithFee: Double?,

    /**
     * Take-back price, excluding fees.
     */
    @b_2("take_back_price")
    val takeBackPrice: Double,

    /**
     * Take-back price, including fees.
     */
    @b_2("take_back_price_with_fee")
    val takeBackPriceWithFee: Double,

    /**
     * Date-time string of submission.
     */
    @b_2("submitted_at")
    val submittedAt: String,

    val sku: String,

    val status: String,
)
