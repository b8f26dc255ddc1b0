/*
 * Gson body pairing a provider name and its token with a uuid, plus optional email, full_name,
 * mobile and phone_code profile fields, any of which may be null.
 */
package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName

data class SocialLoginParam(val email: String?,
                           @SerializedName("full_name") val fullName: String?,
                           val mobile: String?,
                           @SerializedName("phone_code") val phoneCode: String?,
                           val provider: String,
                           val token: String,
                           val uuid: String)
