/*
 * Gson-mapped brand entry holding an id, image link, title and integer sort position.
 */
package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

data class BrandApiDto(
    @SerializedName("id")
    val id: Long,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("sort_order")
    val sortOrder: Int
)
