/*
 * Holds one consignment item as Gson reads it from the API. The SerializedName annotations map
 * snake_case JSON keys onto camelCase properties. Nested assets, the inventory record and history
 * entries are read into their own DTO types. The class has no behaviour, so callers only read its
 * properties.
 */
package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Some yes/no flags arrive as Int (is_damages, is_completion_set, is_drop_off), while
 * is_min_offer_price is a Boolean. The three review statuses are Int codes, one per reviewer.
 * Nullable prices and texts are null when the key is missing or null. history defaults to null
 * only when the class is built from Kotlin code without it.
 */
data class ConsignmentItemApiDto(
    val id: Long,
    @SerializedName("consignment_id")
    val consignmentId: Long?,
    val sku: String,
    val brand: String,
    val model: String,
    @SerializedName("take_back_price")
    val takeBackPrice: Double,
    @SerializedName("is_min_offer_price")
    val isMinOfferPrice: Boolean,
    @SerializedName("min_offer_price")
    val minOfferPrice: Double?,
    val assets: List<ConsignmentAssetApiDto>?,
    @SerializedName("rejected_reason")
    val rejectedReason: String?,
    @SerializedName("is_damages")
    val isDamage: Int,
    val condition: String,
    @SerializedName("is_completion_set")
    val isCompletionSet: Int,
    val category: String,
    val damages: String,
    @SerializedName("is_drop_off")
    val isDropOff: Int,
    @SerializedName("admin_review_status")
    val adminReviewStatus: Int,
    @SerializedName("exec_review_status")
    val execReviewStatus: Int,
    @SerializedName("whse_review_status")
    val whsReviewStatus: Int,
    @SerializedName("suggest_min_offer_price")
    val suggestMinOfferPrice: Double?,
    @SerializedName("suggest_take_back_price")
    val suggestTakeBackPrice: Double?,
    @SerializedName("suggest_reason")
    val suggestReason: String?,
    @SerializedName("consignment_fee")
    val consignmentFee: Double?,
    @SerializedName("purchase_price")
    val purchasePrice: Double?,
    val size: String?,
    @SerializedName("completion_set")
    val completionSet: String?,
    val inventory: PublishItemApiDto?,
    val history: List<HistoryItemApiDto>? = null,
    val currency: String,
)
