/*
 * Gson-mapped record of one asset: its links in three thumbnail sizes, its inventory id and its
 * type; every field is nullable, so a missing JSON key reads as null.
 */
package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

data class AssetApiDto(
    val id: Long?,
    val url: String?,
    @SerializedName("asset_url")
    var assetUrl: String?,
    @SerializedName("normal_thumbnail_url")
    val normalThumbnailUrl: String?,
    @SerializedName("small_thumbnail_url")
    val smallThumbnailUrl: String?,
    @SerializedName("large_thumbnail_url")
    val largeThumbnailUrl: String?,
    @SerializedName("inventory_id")
    val inventoryId: Long?,
    val type: Int?
)
