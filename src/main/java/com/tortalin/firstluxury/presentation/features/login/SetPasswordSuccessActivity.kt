/*
 * Shows a confirmation after the password has been set; its button only finishes the activity.
 */
package com.tortalin.firstluxury.presentation.features.login

import android.os.Bundle
import com.tortalin.firstluxury.databinding.ActivitySetPasswordSuccessBinding
import app.ui.common.BindingActivity

class SetPasswordSuccessActivity : BindingActivity<ActivitySetPasswordSuccessBinding>(ActivitySetPasswordSuccessBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.button.setOnClickListener(::onLoginClick)
    }

    private fun onLoginClick(view: android.view.View) {
        finish()
    }

}
