/*
 * Gson model wrapping the fast_transfer settings object from the API.
 */
package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

data class SettingsApiDto(
    @SerializedName("fast_transfer")
    val fastTransfer: FastTransferSettingApiDto,
)
