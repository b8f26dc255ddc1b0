/*
 * Collects string constants that name link kinds: password reset, sharing, offer, item, deal,
 * purchase, payment and bank transfer events, plus UNKNOWN. As const vals, they are inlined at
 * each place that uses them.
 */
package com.tortalin.firstluxury.domain.model

object LinkType {
    const val RESET_PASSWORD = "reset_password"

    const val SHARE = "share"

    const val NEW_OFFER = "new_offer"
    const val REJECTED_OFFER = "rejected_offer"
    const val ACCEPTED_OFFER = "accepted_offer"
    const val PENDING_ITEM = "pending_item"
    const val PUBLISHED_ITEM = "published_item"
    const val REJECTED_ITEM = "rejected_item"
    const val DEALS = "deals"
    const val SOLD_ITEM = "sold_item"
    const val PENDING_PURCHASE = "pending_purchase"
    const val RECEIVED_PURCHASE = "received_purchase"
    const val PAYMENT = "payment"
    const val BANK_TRANSFER = "bank_transfer"
    const val UNKNOWN = "unknown"
}
