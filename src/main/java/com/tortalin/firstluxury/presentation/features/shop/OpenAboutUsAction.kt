package com.tortalin.firstluxury.presentation.features.shop

import com.tortalin.firstluxury.presentation.features.aboutUs.AboutUsActivity
import utils.ExtensionResources

/**
 * Starts AboutUsActivity from the shop fragment with no extras map.
 */
class OpenAboutUsAction(val fragment: ShopFragment): () -> Unit {
    override fun invoke() {
        ExtensionResources.startFragment(
            6,
            fragment,
            null,
            AboutUsActivity::class
        )
    }
}
