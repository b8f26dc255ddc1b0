/*
 * Holds one history entry whose name, description and time are all required strings.
 */
package com.tortalin.firstluxury.data.api.dto

data class HistoryItemApiDto(val name: String, val description: String, val time: String)
