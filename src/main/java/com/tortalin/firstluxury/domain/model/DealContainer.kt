package com.tortalin.firstluxury.domain.model

/**
 * An item that can be on a deal, as the deal countdown shows it.
 */
interface DealContainer {
    val itemDeal: DealModel?
    val dealSoldPrice: Double?
    val isDealSold: Boolean
}
