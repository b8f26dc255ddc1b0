/*
 * Shows a web page under a toolbar. The page address comes from an AuthTokenStore injected by
 * Koin, and tapping the toolbar closes the screen.
 */
package com.tortalin.firstluxury.presentation.features.privacy_policy

import android.os.Bundle
import app.database.AuthTokenStore
import app.databinding.WebToolbarBinding
import app.ui.common.BindingActivity
import insets.WindowInsetsHelper
import org.koin.android.ext.android.inject

class PrivacyPolicyActivity : BindingActivity<WebToolbarBinding>(WebToolbarBinding::inflate) {

    private val urlProvider: AuthTokenStore by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowInsetsHelper.setupEdgeToEdge(this)
        WindowInsetsHelper.applyWindowInsets(this)

        // The listener sits on the whole toolbar view, not only its navigation icon, so any tap on
        // the toolbar finishes the activity.
        binding.toolbar.setOnClickListener { finish() }

        binding.webView.loadUrl(urlProvider.getUrl())
    }
}
