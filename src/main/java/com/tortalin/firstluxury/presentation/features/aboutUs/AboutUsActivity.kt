/*
 * Shows the About Us screen from an inflated view binding and wires the toolbar, the content view
 * and two header panes to click listeners. Each listener gets this activity plus an integer. The
 * toolbar and the second pane share one listener class and differ only by that number.
 */
package com.tortalin.firstluxury.presentation.features.aboutUs

import android.os.Bundle
import app.click.ClickCallback
import app.click.ClickDispatcher2
import com.tortalin.firstluxury.databinding.ActivityAboutUsBinding
import app.ui.common.BindingActivity
import app.faq.AboutUsClickListener
import insets.WindowInsetsHelper

class AboutUsActivity : BindingActivity<ActivityAboutUsBinding>(
    ActivityAboutUsBinding::inflate
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Handle edge-to-edge display and window insets
        WindowInsetsHelper.setupEdgeToEdge(this)
        WindowInsetsHelper.setupWindowInsets(this)

        with(binding) {
            toolbar.setNavigationOnClickListener(
                AboutUsClickListener(this@AboutUsActivity, 0)
            )

            contentBinding.view.setOnClickListener(
                ClickDispatcher2(this@AboutUsActivity, 27)
            )

            headerBinding.firstPane.setOnClickListener(
                ClickCallback(this@AboutUsActivity, 23)
            )

            // The same class as the toolbar listener but built with 1 instead of 0, so the number
            // is all that tells these two clicks apart.
            headerBinding.secondPane.setOnClickListener(
                AboutUsClickListener(this@AboutUsActivity, 1)
            )
        }
    }


    companion object {
        const val INITIAL_FLAG = 0
    }
}
