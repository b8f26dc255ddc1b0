/*
 * Holds the receipterMobile string as the settings value.
 */
package com.tortalin.firstluxury.domain.model

data class SettingsModel(
    val receipterMobile: String
)
