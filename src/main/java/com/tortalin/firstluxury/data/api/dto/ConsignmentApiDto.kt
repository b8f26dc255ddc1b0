/*
 * Models a consignment for Gson exchange with the API, mapping snake_case JSON keys to camelCase
 * properties and nesting its items as ConsignmentItemApiDto.
 */
package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Drop-off, local and door-step flags are Int, not Boolean, so they serialize as numbers; id is 0
 * unless given.
 */
data class ConsignmentApiDto(
    val id: Long = 0,
    @SerializedName("id_display") val idDisplay: String?,
    @SerializedName("is_drop_off") val isDropOff: Int,
    @SerializedName("is_local") val isLocal: Int,
    @SerializedName("is_door_step") val isDoorStep: Int,
    @SerializedName("nric_passport") val nricPassport: String?,
    val country: String?,
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("bank_account") val bankAccount: String,
    val address: String,
    @SerializedName("postcode") val postcode: String,
    @SerializedName("slot_date") val slotDate: String,
    @SerializedName("slot_time") val slotTime: String,
    @SerializedName("swift_code") val swiftCode: String?,
    @SerializedName("payment_note") val paymentNote: String?,
    val items: List<ConsignmentItemApiDto>,
    val type: String?,
)
