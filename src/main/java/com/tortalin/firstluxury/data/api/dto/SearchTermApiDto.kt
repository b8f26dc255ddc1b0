/*
 * Gson model of a search term record; every field is nullable and defaults to null, and both
 * timestamps stay raw strings.
 */
package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

data class SearchTermApiDto(
    val counter: Int? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    val id: Long? = null,
    val term: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
)
