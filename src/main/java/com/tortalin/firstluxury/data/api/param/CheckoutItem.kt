package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each item pairs one inventory id with its selling price, held as a Double.
 */
data class CheckoutItem(
    @field:b_2("inventory_id")
    val inventoryId: Long,
    @field:b_2("selling_price")
    val sellingPrice: Double
)
