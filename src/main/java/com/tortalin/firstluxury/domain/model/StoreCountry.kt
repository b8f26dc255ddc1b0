/*
 * Pairs a country code with a country name.
 */
package com.tortalin.firstluxury.domain.model

data class StoreCountry(
    val countryCode: String,
    val countryName: String
)
