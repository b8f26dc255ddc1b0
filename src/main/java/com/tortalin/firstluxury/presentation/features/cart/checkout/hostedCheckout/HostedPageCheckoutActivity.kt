/*
 * Loads a hosted checkout page in a WebView with JavaScript and DOM storage on, and sends page
 * navigation through CheckoutWebViewClient.
 */
package com.tortalin.firstluxury.presentation.features.cart.checkout.hostedCheckout

import android.annotation.SuppressLint
import android.os.Bundle
import com.tortalin.firstluxury.databinding.ActivityHostedCheckoutBinding
import app.ui.common.BindingActivity
import web.CheckoutWebViewClient

class HostedPageCheckoutActivity : BindingActivity<ActivityHostedCheckoutBinding>(
    ActivityHostedCheckoutBinding::inflate
) {
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            // The client is set before loadUrl so that it also handles the first page load.
            webView.webViewClient = CheckoutWebViewClient(this@HostedPageCheckoutActivity)

            // If the "_checkout_url" extra is missing or is not a String, nothing is loaded and
            // the WebView stays blank.
            val url = intent.extras?.get("_checkout_url") as? String
            url?.let { webView.loadUrl(it) }
        }
    }
}
