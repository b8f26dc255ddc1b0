/*
 * Lists price change states, each pairing a term with string resource ids for a title and a
 * display text. getType maps a raw term onto a constant, with UNKNOWN as the fallback.
 */
package com.tortalin.firstluxury.domain.model

import com.tortalin.firstluxury.R

enum class PriceChangeStatus(val term: String, val title: Int, val display: Int) {
    REQUESTED(
        "REQUESTED",
        R.string.credits_price_change_status_title_requested,
        R.string.credits_price_change_status_display_requested
    ),
    REJECTED(
        "REJECTED",
        R.string.credits_price_change_status_title_rejected,
        R.string.credits_price_change_status_display_rejected
    ),
    ACCEPTED(
        "ACCEPTED",
        R.string.credits_price_change_status_title_accepted,
        R.string.credits_price_change_status_display_accepted
    ),
    /**
     * Fallback state with an empty term; its title and display both point to the same unknown
     * string.
     */
    UNKNOWN("", R.string.unknown, R.string.unknown);

    /**
     * Null or empty input, or any term other than the three listed, yields UNKNOWN; "ACCEPTED"
     * yields ACCEPTED.
     */
    fun getType(priceChangeStatus: String?): PriceChangeStatus {
        return if (priceChangeStatus.isNullOrEmpty()) {
            UNKNOWN
        } else {
            when (priceChangeStatus) {
                REQUESTED.term -> REQUESTED
                REJECTED.term -> REJECTED
                ACCEPTED.term -> ACCEPTED
                else -> UNKNOWN
            }
        }
    }
}
