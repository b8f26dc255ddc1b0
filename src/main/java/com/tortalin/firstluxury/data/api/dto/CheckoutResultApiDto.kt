package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * paymentUrl is the only nullable field, so callers must handle its absence.
 */
data class CheckoutResultApiDto(
    @b_2("order_id")
    val orderId: Long,
    val receipt: String,
    @b_2("payment_url")
    val paymentUrl: String?,
    @b_2("payment_method")
    val paymentMethod: String,
    val amount: Double,
    val currency: String,
)
