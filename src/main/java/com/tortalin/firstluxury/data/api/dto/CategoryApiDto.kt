package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName as b_2

data class CategoryApiDto(
    val id: Long,
    @b_2("title")
    val title: String,
    @b_2("image_url")
    val imageUrl: String?,
    @b_2("sort_order")
    val sortOrder: Int,
    val fields: List<FieldApiDto>
) {
    /**
     * Only id is required; every other member defaults to null when not supplied.
     */
    data class FieldApiDto(
        val id: String,
        val label: String? = null,
        val type: String? = null,
        val sort_order: Int? = null,
        val options: List<FieldOptionApiDto>? = null
    )
    data class FieldOptionApiDto(
        val id: String? = null,
        val label: String? = null
    )
}
