/*
 * Maps the integer review status codes -1, 0 and 1 to enum constants.
 */
package com.tortalin.firstluxury.domain.model

enum class ExeReviewStatus(val status: Int) {
    REJECTED(-1),
    PENDING(0),
    ACCEPTED(1);

    /**
     * Any unknown code falls back to PENDING; being a member function, it must be called on an
     * existing constant.
     */
    fun getType(status: Int): ExeReviewStatus {
        return when (status) {
            REJECTED.status -> REJECTED
            PENDING.status -> PENDING
            ACCEPTED.status -> ACCEPTED
            else -> PENDING
        }
    }
}
