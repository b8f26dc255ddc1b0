/*
 * Offer request body: inventory id sent as inventory_id, plus a price and its currency string.
 */
package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName

data class MakeOfferParam(@SerializedName("inventory_id") val inventoryId: Long, 
                          val price: Double, 
                          val currency: String)
