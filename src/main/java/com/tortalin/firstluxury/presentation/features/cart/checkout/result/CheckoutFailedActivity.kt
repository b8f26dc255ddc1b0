/*
 * Shows the checkout-failure screen, built through CheckoutFailedInflater, with a button that
 * calls startMainActivity and failure texts chosen from the integer "type" extra.
 */
package com.tortalin.firstluxury.presentation.features.cart.checkout.result

import android.os.Bundle
import app.ui.common.BindingActivity
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.databinding.ActivityCheckoutFailedBinding
import insets.WindowInsetsHelper

class CheckoutFailedActivity : BindingActivity<ActivityCheckoutFailedBinding>(
    CheckoutFailedInflater
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowInsetsHelper.applyEdgeToEdge(this)
        WindowInsetsHelper.applyWindowInsets(this)
        binding.button.setOnClickListener { startMainActivity() }
        (intent.extras?.get("type") as? Int)?.let { type ->
            val textResources = when (type) {
                // Type 2 picks the other-failure pair, and any other Int, such as 1, picks the
                // card pair; a missing or non-Int extra leaves the layout's own texts untouched.
                2 -> R.string.failed_other to R.string.try_again_other
                else -> R.string.failed_card to R.string.try_again_card
            }

            binding.priceText.setText(textResources.first)
            binding.titleText.setText(textResources.second)
        }

    }

}
