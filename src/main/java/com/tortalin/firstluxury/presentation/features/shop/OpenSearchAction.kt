/*
 * Opens SearchActivity from the shop fragment through startFragment, passing no map of extras.
 */
package com.tortalin.firstluxury.presentation.features.shop

import com.tortalin.firstluxury.presentation.features.search.SearchActivity
import app.ui.utils.startFragment

class OpenSearchAction(val fragment: ShopFragment): () -> Unit {
    override fun invoke() {
        startFragment(
            fragment,
            null,
            SearchActivity::class
        )
    }
}
