/*
 * Carries a checkout result decoded by Gson: order id, receipt, amount and currency, payment
 * method and a nullable payment URL.
 */
package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

data class CheckoutResultApiDto(
    @SerializedName("order_id")
    val orderId: Long,
    val receipt: String,
    @SerializedName("payment_url")
    val paymentUrl: String?,
    @SerializedName("payment_method")
    val paymentMethod: String,
    val amount: Double,
    val currency: String,
)
