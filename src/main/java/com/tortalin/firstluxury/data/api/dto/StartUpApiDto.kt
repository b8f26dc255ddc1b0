/*
 * Holds the start-up payload that Gson builds from JSON: brands, categories, countries,
 * consignment rates and a default country code, plus optional price ranges, withdraw time,
 * currencies, stores, login providers and policy texts.
 */
package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps snake_case JSON keys onto camelCase properties, and the nullable properties
 * allow those keys to be missing from the response.
 */
data class StartUpApiDto(
    val brands: List<BrandApiDto>,
    val categories: List<CategoryApiDto>,
    @SerializedName("default_country_code")
    val defaultCountryCode: String,
    @SerializedName("consignment_rates")
    val consignmentRates: List<ConsignmentRateApiDto>,
    val countries: List<CountryApiDto>,
    @SerializedName("price_ranges")
    val priceRangesApiDto: List<PriceRangeApiDto>? = null,
    @SerializedName("withdraw_time")
    val withdrawTime: Int? = null,
    val currencies: List<CurrencyApiDto>? = null,
    val stores: List<StoreApiDto>? = null,
    @SerializedName("authen_provider")
    val authenticationProviders: List<String>? = null,
    @SerializedName("privacy_policy")
    val privacyPolicy: String? = null,
    @SerializedName("term_condition")
    val termCondition: String? = null,
)
