/*
 * Request body for a consignment item's suggest status; the property names are the JSON keys.
 */
package com.tortalin.firstluxury.data.api.param

data class SuggestedPriceParam(
    val consignment_item_id:Long,
    val suggest_status:Int
)
