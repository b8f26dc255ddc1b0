/*
 * Holds a section that pairs a heading and a query string with its list of PublishItemApiDto
 * entries.
 */
package com.tortalin.firstluxury.data.api.dto

data class HomeItemApiDto(val heading: String, val query: String
    , val items: List<PublishItemApiDto>)
