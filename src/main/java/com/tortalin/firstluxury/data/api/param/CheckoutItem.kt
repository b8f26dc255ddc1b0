/*
 * Describes one checkout line item, sent as JSON through Gson.
 */
package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName

/**
 * Gson writes these fields under the snake_case keys in their annotations.
 */
data class CheckoutItem(
    @field:SerializedName("inventory_id")
    val inventoryId: Long,
    @field:SerializedName("selling_price")
    val sellingPrice: Double
)
