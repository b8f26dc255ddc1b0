package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Offer as returned by the API, with its optional nested inventory item.
 */
data class OfferApiDto(
    val id: Long,
    @SerializedName("buyer_id") val buyerId: Long,
    @SerializedName("expire_at") val expireAt: String?,
    @SerializedName("inventory_id") val inventoryId: Long,
    @SerializedName("payment_expire_at") val paymentExpireAt: String?,
    val price: Double,
    val status: String,
    @SerializedName("take_back_price") val takeBackPrice: Double,
    val inventory: BasicInventoryApiDto?,
    val currency: String,
)
