/*
 * Models one media asset of a consignment item for Gson, with every field nullable and defaulting
 * to null.
 */
package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

data class ConsignmentAssetApiDto(
    val id: Long? = null,
    @SerializedName("asset_note") val assetNote: String? = null,
    @SerializedName("asset_type") val assetType: Int? = null,
    @SerializedName("asset_url") val assetUrl: String? = null,
    @SerializedName("consignment_item_id") val consignmentItemId: Long? = null,
) {
    /**
     * Codes run 1 to 5; an unset assetType stays null rather than taking one of them.
     */
    companion object {
        // Values of assetType
        const val TYPE_USER_CONSIGNMENT = 1
        const val TYPE_OTHER = 2
        const val TYPE_SIGNATURE = 3
        const val TYPE_EXECUTIVE = 4
        const val TYPE_WARE_HOUSE = 5
    }
}
