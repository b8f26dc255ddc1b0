/*
 * Gson login body where username and password default to null, while uuid must always be given.
 */
package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName

data class LoginPram(
    @SerializedName("username")
    val username: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("uuid")
    val uuid: String
)
