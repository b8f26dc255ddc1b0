package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName as b_2

/**
 * Price is a Double, so amounts carry binary floating-point rounding.
 */
data class CalculateCartPriceItem(
    @b_2("inventory_id")
    val inventoryId: Long,
    @b_2("selling_price")
    val sellingPrice: Double
)
