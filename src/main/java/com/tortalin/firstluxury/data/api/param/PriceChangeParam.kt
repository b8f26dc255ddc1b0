/*
 * Body keyed by inventory_id; min_offer_price stays null unless the caller supplies it.
 */
package com.tortalin.firstluxury.data.api.param

data class PriceChangeParam(val inventory_id: Long, 
                            val take_back_price: Double,
                            val min_offer_price: Double? = null)
