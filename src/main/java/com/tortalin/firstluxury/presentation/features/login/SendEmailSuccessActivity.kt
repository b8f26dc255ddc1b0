/*
 * Confirms that a reset email was sent to the address in the "EMAIL" extra and offers a resend
 * through SendEmailSuccessViewModel. The result flow enables or disables the button and shows or
 * hides the loading indicator, and failures go to FailureHandler.
 */
package com.tortalin.firstluxury.presentation.features.login

import android.os.Bundle
import app.auth.SendEmailSuccessViewModel
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.databinding.ActivitySendEmailSuccessBinding
import app.ui.common.BindingActivity
import extensions.FlowCollectors
import insets.WindowInsetsHelper
import extensions.hide
import extensions.show
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.utils.FailureHandler

class SendEmailSuccessActivity : BindingActivity<ActivitySendEmailSuccessBinding>(ActivitySendEmailSuccessBinding::inflate) {
    val viewModel: SendEmailSuccessViewModel by viewModel()

    private val navigator: FailureHandler by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowInsetsHelper.applyEdgeToEdge(this)
        WindowInsetsHelper.applyInsets(this)
        // The extra may be null; the same value is used in the message and in every resend.
        val email = intent.getStringExtra("EMAIL")
        binding.messageText.text = getString(R.string.message_email_sent_reset_password, email)
        binding.toolbar.setNavigationOnClickListener(::onCloseClick)
        binding.button.setOnClickListener { viewModel.resendEmail(email) }
        FlowCollectors.collect(this, viewModel.result, ::bindSendResetResult)
    }

    private fun onCloseClick(view: android.view.View) {
        finish()
    }

    /**
     * A null or unrecognised result leaves the button and the indicator as they are.
     */
    private fun bindSendResetResult(result: Result<*>?) {
        when (result) {
            is Result.Loading -> {
                // The button stays disabled while a request is loading, so it can't start another
                // resend until the result arrives.
                binding.button.isEnabled = false
                binding.loading.show()
            }

            is Result.Success -> {
                binding.button.isEnabled = true
                binding.loading.hide()
            }

            is Result.Failure -> {
                binding.button.isEnabled = true
                binding.loading.hide()
                navigator.handleFailure(this, result)
            }

            else -> Unit
        }
    }
}
