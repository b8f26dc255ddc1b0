package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName

/**
 * Every field carries a snake_case key in SerializedName, even the single-word ones.
 */
data class DeviceInfoParam(
    @SerializedName("brand") val brand: String,
    @SerializedName("model") val model: String,
    @SerializedName("os") val os: String,
    @SerializedName("os_version") val osVersion: String,
    @SerializedName("push_token") val pushToken: String,
    @SerializedName("app_version") val appVersion: String
)
