/*
 * Request body for updating a user's profile and currency, and optionally the password.
 */
package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName

/**
 * Country code and both passwords may be null, and Gson by default leaves null fields out of the
 * JSON.
 */
data class UpdateUserParam(
    @SerializedName("country_code")
    val countryCode: String?,
    @SerializedName("full_name")
    val name: String,
    val gender: String,
    val mobile: String,
    @SerializedName("new_password")
    val newPassword: String?,
    @SerializedName("old_password")
    val oldPassword: String?,
    @SerializedName("phone_code")
    val phoneCode: String,
    val currency: String,
)
