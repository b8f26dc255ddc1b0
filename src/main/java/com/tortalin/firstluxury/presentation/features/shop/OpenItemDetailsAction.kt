/*
 * Opens the detail screen for the tapped published item by building the intent through
 * PublishItemDetailsActivity.newIntent and starting it.
 */
package com.tortalin.firstluxury.presentation.features.shop

import com.tortalin.firstluxury.domain.model.PublishItemModel
import com.tortalin.firstluxury.presentation.features.item.published.PublishItemDetailsActivity

class OpenItemDetailsAction(private val fragment: ShopFragment): (PublishItemModel) -> Unit {

    override fun invoke(data: PublishItemModel) {
        // requireContext throws when the fragment is not attached, so this must run while the
        // fragment is attached.
        val intent = PublishItemDetailsActivity.newIntent(fragment.requireContext(), data)
        fragment.startActivity(intent)
    }
}
