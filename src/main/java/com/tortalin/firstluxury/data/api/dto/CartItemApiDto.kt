package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName as b_2

data class CartItemApiDto(
    val id: Long,
    @b_2("cart_id")
    val cartId: Long,
    @b_2("inventory_id")
    val inventoryId: Long,
    val inventory: BasicInventoryApiDto,
    val offer: CartItemOfferApiDto?,
    val unavailable: Boolean,
    @b_2("offer_id")
    val offerId: Long?,
    @b_2("is_updated_price")
    val isUpdatedPrice: Boolean,
    @b_2("created_at")
    val createdAt: String,
) {
    /**
     * As an inner class, each offer holds a reference to its enclosing CartItemApiDto and cannot
     * be constructed without one.
     */
    inner class CartItemOfferApiDto(
        val status: String,
        val price: Double,
        @b_2("take_back_price")
        val takeBackPrice: Double,
        @b_2("payment_expire_at")
        val paymentExpireAt: String?,
    )
}
