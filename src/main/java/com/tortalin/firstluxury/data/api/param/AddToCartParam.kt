package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds only the item id; no quantity or price field exists.
 */
data class AddToCartParam(
    @b_2("item_id") val itemId: Long
)
