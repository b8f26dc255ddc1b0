package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field carries a snake_case key in b_2, even the single-word ones.
 */
data class DeviceInfoParam(
    @b_2("brand") val brand: String,
    @b_2("model") val model: String,
    @b_2("os") val os: String,
    @b_2("os_version") val osVersion: String,
    @b_2("push_token") val pushToken: String,
    @b_2("app_version") val appVersion: String
)
