package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable and defaults to null, so check each before use.
 */
data class SearchTermApiDto(
    val counter: Int? = null,
    @b_2("created_at")
    val createdAt: String? = null,
    val id: Long? = null,
    val term: String? = null,
    @b_2("updated_at")
    val updatedAt: String? = null,
)
