/*
 * Request body carrying the item_id of one item to add to the cart.
 */
package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName

data class AddToCartParam(
    @SerializedName("item_id") val itemId: Long
)
