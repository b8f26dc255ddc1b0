package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only id has a default; every other argument must be passed, and bankAccount, address, postcode,
 * slotDate and slotTime cannot be null.
 */
data class ConsignmentApiDto(
    val id: Long = 0,
    @b_2("id_display") val idDisplay: String?,
    @b_2("is_drop_off") val isDropOff: Int,
    @b_2("is_local") val isLocal: Int,
    @b_2("is_door_step") val isDoorStep: Int,
    @b_2("nric_passport") val nricPassport: String?,
    val country: String?,
    @b_2("country_code") val countryCode: String?,
    @b_2("bank_account") val bankAccount: String,
    val address: String,
    @b_2("postcode") val postcode: String,
    @b_2("slot_date") val slotDate: String,
    @b_2("slot_time") val slotTime: String,
    @b_2("swift_code") val swiftCode: String?,
    @b_2("payment_note") val paymentNote: String?,
    val items: List<ConsignmentItemApiDto>,
    val type: String?,
)
