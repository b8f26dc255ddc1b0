package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName

/**
 * gender defaults to "f" when omitted and, unlike the other fields, has no SerializedName.
 */
data class CreateAccountParam(
    @field:SerializedName("email")
    val email: String,
    @field:SerializedName("phone_code")
    val phoneCode: String,
    @field:SerializedName("mobile")
    val mobile: String,
    @field:SerializedName("full_name")
    val name: String,
    @field:SerializedName("password")
    val password: String,
    val gender: String = "f"
)
