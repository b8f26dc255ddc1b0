package com.tortalin.firstluxury.domain.model

// ── Checkout result ───────────────────────────────────────────────────────────

data class CheckoutResultModel(
    val orderId: Long,
    val receipt: String,
    val paymentUrl: String?,
    val paymentMethod: PaymentMethodType,
    val amount: Double,
    val currency: String
)
