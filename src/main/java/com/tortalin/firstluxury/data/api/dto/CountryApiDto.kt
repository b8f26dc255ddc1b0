/*
 * Gson reads one country record into these fields, with @SerializedName linking snake_case JSON
 * keys to the camelCase properties.
 */
package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

data class CountryApiDto(
    val id: Int,
    val code: String,
    val name: String,
    @SerializedName("phone_code") val phoneCode: String,
    @SerializedName("region_id") val regionId: Int,
    @SerializedName("is_shippable") val isShippable: Boolean
)
