/*
 * Models a category decoded by Gson, with a title, optional image URL, sort order and the field
 * definitions that belong to it.
 */
package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

data class CategoryApiDto(
    val id: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("sort_order")
    val sortOrder: Int,
    val fields: List<FieldApiDto>
) {
    /**
     * The property sort_order matches its JSON key directly, so it needs no SerializedName, and
     * every property except id defaults to null.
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
