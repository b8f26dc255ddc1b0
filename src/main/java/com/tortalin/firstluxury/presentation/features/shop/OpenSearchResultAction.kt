package com.tortalin.firstluxury.presentation.features.shop

import com.tortalin.firstluxury.presentation.features.search.SearchResultActivity
import utils.ExtensionResources

class OpenSearchResultAction(private val fragment: ShopFragment): (String, String) -> Unit {
    override fun invoke(query: String, title: String) {
        // The query and title reach SearchResultActivity under the keys hq and ht.
        val map = mapOf("hq" to query, "ht" to title)
        ExtensionResources.startFragment(
            2,
            fragment,
            map,
            SearchResultActivity::class
        )
    }
}
