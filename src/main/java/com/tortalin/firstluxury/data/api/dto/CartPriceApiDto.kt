/*
 * Carries a cart's price breakdown decoded by Gson: subtotal, delivery fee, payment fee and total
 * amount, all in one currency string.
 */
package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

data class CartPriceApiDto(
    val id: Long,
    val currency: String,
    @SerializedName("subtotal")
    val subTotal: Double,
    @SerializedName("delivery_fee")
    val deliveryFee: Double,
    @SerializedName("payment_fee")
    val paymentFee: Double,
    @SerializedName("total_amount")
    val totalAmount: Double,
)
