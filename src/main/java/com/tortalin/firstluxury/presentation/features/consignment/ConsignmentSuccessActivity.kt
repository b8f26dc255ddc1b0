/*
 * Shows the consignment-success screen with the consignment's idDisplay as its title. Back presses
 * are swallowed by an enabled ConsignmentBackCallback, while the button calls startMainActivity.
 */
package com.tortalin.firstluxury.presentation.features.consignment

import android.os.Bundle
import app.ui.common.BindingActivity
import com.tortalin.firstluxury.databinding.ActivityConsignmentSuccessBinding
import com.tortalin.firstluxury.domain.model.ConsignmentModel
import insets.WindowInsetsHelper

class ConsignmentSuccessActivity : BindingActivity<ActivityConsignmentSuccessBinding>(
    ConsignmentSuccessInflater
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowInsetsHelper.applyEdgeToEdge(this)
        WindowInsetsHelper.applyWindowInsets(this)

        // Passing this activity as the lifecycle owner keeps the callback active only while the
        // activity is started, and it is removed on destroy.
        onBackPressedDispatcher.addCallback(
            this,
            ConsignmentBackCallback(enable = true)
        )

        // A ConsignmentModel parcelable under "CONSIGNMENT" supplies the title; without it the
        // layout text stays.
        intent.extras?.let { extras ->
            extras.getParcelable<ConsignmentModel>(
                "CONSIGNMENT"
            )?.let {
                binding.titleText.text = it.idDisplay
            }
        }

        binding.button.setOnClickListener { startMainActivity() }
    }
}
