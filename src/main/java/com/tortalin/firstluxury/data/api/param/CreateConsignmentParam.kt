package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName

/**
 * Request body for creating a consignment
 *
 * Structure:
 * - Root level: store_id, delivery info, payment info
 * - items[]: Array of items with their brand, category, model, etc.
 * - items[].assets[]: Assets for each item
 */
data class CreateConsignmentParam(
    @SerializedName("bank_account") val bankAccount: String,
    val address: String,
    val country: String,
    val is_door_step: Int,
    val is_drop_off: Int,
    val is_local: Int,
    val items: List<CreateConsignmentItemParam>,
    val nric_passport: String,
    val payment_note: String,
    val postcode: String,
    val slot_date: String,
    val slot_time: String,
    val swift_code: String,
    @SerializedName("store_id") val storeId: Int
) {
    /**
     * Single item in the consignment
     */
    data class CreateConsignmentItemParam(
        val brand: String,
        val other_brand: String?,
        val category: String,
        val completion_set: String?,
        val condition: String,
        val damages: String,
        val is_completion_set: Int,
        val is_damages: Int,
        val is_min_offer_price: Boolean,
        val min_offer_price: Double?,
        val model: String,
        val purchase_price: Double?,
        val size: String,
        val takeback_price: Double,
        val assets: List<ItemAssetParam>
    )

    /**
     * Asset for an item
     */
    data class ItemAssetParam(
        val asset_url: String,
        val asset_type: Int
    )
}
