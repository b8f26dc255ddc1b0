package com.tortalin.firstluxury.presentation.features.shop

import com.tortalin.firstluxury.presentation.features.search.SearchActivity
import utils.ExtensionResources

/**
 * Starts SearchActivity from the shop fragment with no extras map.
 */
class OpenSearchAction(val fragment: ShopFragment): () -> Unit {
    override fun invoke() {
        ExtensionResources.startFragment(
            6,
            fragment,
            null,
            SearchActivity::class
        )
    }
}
