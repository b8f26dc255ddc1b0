/*
 * Cart price breakdown: subtotal, delivery and payment fees, and total in one currency.
 */
package com.tortalin.firstluxury.domain.model

data class CartPriceModel(
    val id: Long,
    val currency: String,
    val subTotal: Double,
    val deliveryFee: Double,
    val paymentFee: Double,
    val totalAmount: Double
)
