/*
 * Ties integer review codes -1 to 2 to constants; getType maps a code back, treating any other
 * value, such as 5, as PENDING.
 */
package com.tortalin.firstluxury.domain.model

enum class WarehouseReviewStatus(val status: Int) {
    REJECTED(-1),
    PENDING(0),
    ACCEPTED(1),
    PUBLISH(2);

    fun getType(status: Int): WarehouseReviewStatus {
        return when (status) {
            -1 -> REJECTED
            0 -> PENDING
            1 -> ACCEPTED
            2 -> PUBLISH
            else -> PENDING
        }
    }
}
