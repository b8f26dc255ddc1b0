/*
 * Pairs a payment id with a status string for a payment check.
 */
package com.tortalin.firstluxury.data.api.param

data class CheckPaymentParam(
    val payment_id: String,
    val status: String
)
