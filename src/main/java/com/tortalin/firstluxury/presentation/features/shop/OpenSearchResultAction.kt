/*
 * Opens SearchResultActivity from the shop fragment, handing it a search query and a screen title.
 */
package com.tortalin.firstluxury.presentation.features.shop

import com.tortalin.firstluxury.presentation.features.search.SearchResultActivity
import app.ui.utils.startFragment

class OpenSearchResultAction(private val fragment: ShopFragment): (String, String) -> Unit {
    override fun invoke(query: String, title: String) {
        // The receiving screen has to read the values under these same two keys, hq for the query
        // and ht for the title.
        val map = mapOf("hq" to query, "ht" to title)
        startFragment(
            fragment,
            map,
            SearchResultActivity::class
        )
    }
}
