/*
 * Describes a user account read from JSON: full name, gender, email, phone code with mobile
 * number, username, blocked flag, and an optional country and currency.
 */
package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys id and user_id are kept as two separate Long values.
 */
data class UserApiDto(
    val id: Long,
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("full_name")
    val name: String,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("phone_code")
    val phoneCode: String,
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("username")
    val username: String,
    val blocked: Boolean,
    val country: CountryApiDto? = null,
    val currency: String?
)
