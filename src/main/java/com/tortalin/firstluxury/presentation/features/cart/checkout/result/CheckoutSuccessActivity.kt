/*
 * Shows the checkout-success screen, built through CheckoutSuccessInflater, with a button that
 * calls startMainActivity and the "receipt" string extra as its title.
 */
package com.tortalin.firstluxury.presentation.features.cart.checkout.result

import android.os.Bundle
import app.ui.common.BindingActivity
import com.tortalin.firstluxury.databinding.ActivityCheckoutSuccessBinding
import insets.WindowInsetsHelper

class CheckoutSuccessActivity : BindingActivity<ActivityCheckoutSuccessBinding>(
    CheckoutSuccessInflater
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowInsetsHelper.applyEdgeToEdge(this)
        WindowInsetsHelper.applyWindowInsets(this)
        binding.button.setOnClickListener {
            startMainActivity()
        }

        (intent.extras?.get("receipt") as? String)?.let {
            // Only a String extra replaces the text; a missing or other-typed value leaves the
            // layout's default.
            binding.titleText.text = it
        }
    }

}
