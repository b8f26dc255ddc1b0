package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so callers must handle null. assetUrl is the only mutable field.
 */
data class AssetApiDto(
    val id: Long?,
    val url: String?,
    @b_2("asset_url")
    var assetUrl: String?,
    @b_2("normal_thumbnail_url")
    val normalThumbnailUrl: String?,
    @b_2("small_thumbnail_url")
    val smallThumbnailUrl: String?,
    @b_2("large_thumbnail_url")
    val largeThumbnailUrl: String?,
    @b_2("inventory_id")
    val inventoryId: Long?,
    val type: Int?
)
