/*
 * Describes one cart line as Gson reads it from JSON, where SerializedName maps snake_case keys
 * such as cart_id onto Kotlin properties; an optional nested offer carries negotiated price terms
 * beside the basic inventory data.
 */
package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

data class CartItemApiDto(
    val id: Long,
    @SerializedName("cart_id")
    val cartId: Long,
    @SerializedName("inventory_id")
    val inventoryId: Long,
    val inventory: BasicInventoryApiDto,
    val offer: CartItemOfferApiDto?,
    val unavailable: Boolean,
    @SerializedName("offer_id")
    val offerId: Long?,
    @SerializedName("is_updated_price")
    val isUpdatedPrice: Boolean,
    @SerializedName("created_at")
    val createdAt: String,
) {
    /**
     * Inner type for the nullable offer property, holding offer status, price, take-back price and
     * an optional payment deadline string.
     */
    inner class CartItemOfferApiDto(
        val status: String,
        val price: Double,
        @SerializedName("take_back_price")
        val takeBackPrice: Double,
        @SerializedName("payment_expire_at")
        val paymentExpireAt: String?,
    )
}
