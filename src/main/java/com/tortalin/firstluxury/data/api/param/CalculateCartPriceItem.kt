/*
 * One cart line for price calculation: an inventory id and its selling price as a Double.
 */
package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName

data class CalculateCartPriceItem(
    @SerializedName("inventory_id")
    val inventoryId: Long,
    @SerializedName("selling_price")
    val sellingPrice: Double
)
