package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName as b_2

/**
 * countryCode and both passwords may be null; the other fields must always be given.
 */
data class UpdateUserParam(
    @b_2("country_code")
    val countryCode: String?,
    @b_2("full_name")
    val name: String,
    val gender: String,
    val mobile: String,
    @b_2("new_password")
    val newPassword: String?,
    @b_2("old_password")
    val oldPassword: String?,
    @b_2("phone_code")
    val phoneCode: String,
    val currency: String,
)
