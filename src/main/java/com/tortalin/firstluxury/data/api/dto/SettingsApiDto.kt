package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * fastTransfer has no default and is non-null, so it is always required.
 */
data class SettingsApiDto(
    @b_2("fast_transfer")
    val fastTransfer: FastTransferSettingApiDto,
)
