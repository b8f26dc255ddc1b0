/*
 * Describes one store by numeric id, country name, optional city and country code.
 */
package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

data class StoreApiDto(
    val id: Int,
    val country: String,
    val city: String? = null,
    @SerializedName("country_code")
    val countryCode: String
)
