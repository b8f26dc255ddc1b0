/*
 * Maps admin review states to integer status codes and converts codes back.
 */
package com.tortalin.firstluxury.domain.model

enum class AdminReviewStatus(val status: Int) {
    REJECTED(-1),
    PENDING(0),
    ACCEPTED(1),
    SUGGESTED_PRICE(2) ;
    /**
     * Unknown codes, for example 5, fall back to PENDING; because this is an instance method, it
     * needs some constant as its receiver.
     */
    fun getType(statusCode: Int): AdminReviewStatus {

        return when (statusCode) {
            REJECTED.status -> REJECTED
            PENDING.status -> PENDING
            ACCEPTED.status -> ACCEPTED
            SUGGESTED_PRICE.status -> SUGGESTED_PRICE
            else -> PENDING
        }
    }
}
