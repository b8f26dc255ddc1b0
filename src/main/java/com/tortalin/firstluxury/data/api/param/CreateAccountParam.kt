package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName as b_2

/**
 * gender defaults to "f" when omitted and, unlike the other fields, has no b_2.
 */
data class CreateAccountParam(
    @field:b_2("email")
    val email: String,
    @field:b_2("phone_code")
    val phoneCode: String,
    @field:b_2("mobile")
    val mobile: String,
    @field:b_2("full_name")
    val name: String,
    @field:b_2("password")
    val password: String,
    val gender: String = "f"
)
