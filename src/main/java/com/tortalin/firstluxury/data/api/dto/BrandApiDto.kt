package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * All four fields are non-null and have no defaults.
 */
data class BrandApiDto(
    @b_2("id")
    val id: Long,
    @b_2("image_url")
    val imageUrl: String,
    @b_2("title")
    val title: String,
    @b_2("sort_order")
    val sortOrder: Int
)
