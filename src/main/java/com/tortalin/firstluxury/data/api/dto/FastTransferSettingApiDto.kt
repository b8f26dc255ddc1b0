/*
 * Holds the recipient mobile number, read from the receipter_mobile JSON key.
 */
package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

data class FastTransferSettingApiDto(
    @SerializedName("receipter_mobile") val receipterMobile: String
)
