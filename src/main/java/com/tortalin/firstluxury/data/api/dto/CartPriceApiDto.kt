package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * All amounts are Double values in the unit named by currency.
 */
data class CartPriceApiDto(
    val id: Long,
    val currency: String,
    @b_2("subtotal")
    val subTotal: Double,
    @b_2("delivery_fee")
    val deliveryFee: Double,
    @b_2("payment_fee")
    val paymentFee: Double,
    @b_2("total_amount")
    val totalAmount: Double,
)
