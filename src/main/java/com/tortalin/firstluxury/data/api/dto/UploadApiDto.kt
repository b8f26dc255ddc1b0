/*
 * Holds the list of URL strings that an upload response returns.
 */
package com.tortalin.firstluxury.data.api.dto

data class UploadApiDto(
    val urls: List<String>,
)
