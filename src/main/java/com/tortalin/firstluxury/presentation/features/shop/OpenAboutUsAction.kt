/*
 * Opens AboutUsActivity from the shop fragment through startFragment, passing no map of extras.
 */
package com.tortalin.firstluxury.presentation.features.shop

import com.tortalin.firstluxury.presentation.features.aboutUs.AboutUsActivity
import app.ui.utils.startFragment

class OpenAboutUsAction(val fragment: ShopFragment): () -> Unit {
    override fun invoke() {
        startFragment(
            fragment,
            null,
            AboutUsActivity::class
        )
    }
}
