/*
 * Groups a heading and a query with the published items shown under them.
 */
package com.tortalin.firstluxury.domain.model

data class HomeItemModel(
    val heading: String,
    val query: String,
    val items: List<PublishItemModel>
)
