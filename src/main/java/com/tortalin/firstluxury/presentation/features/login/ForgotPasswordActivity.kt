/*
 * Lets the user type an email address and request a password reset. Each edit is copied into the
 * view model, and emailSent is set to whether the text matches the email pattern, which in turn
 * enables or disables the button. A tap calls the view model's send, and sendResult is rendered
 * here. Loading disables the button and shows progress. Success opens the confirmation screen with
 * the email and closes this one, and failure goes to the shared FailureHandler.
 */
package com.tortalin.firstluxury.presentation.features.login

import android.os.Bundle
import com.tortalin.android.core.domain.base.entity.Result
import app.databinding.ActivityForgotPasswordBinding
import app.ui.common.BindingActivity
import extensions.afterTextChanged
import extensions.applyEdgeToEdge
import extensions.applyInsetsPadding
import extensions.collect
import extensions.gone
import extensions.show
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.utils.FailureHandler
import util.open
import android.util.Patterns
import app.auth.ForgotPasswordViewModel

class ForgotPasswordActivity: BindingActivity<ActivityForgotPasswordBinding>(
    ActivityForgotPasswordBinding::inflate) {

    val viewModel: ForgotPasswordViewModel by viewModel()
    private val errorHandler: FailureHandler by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        applyInsetsPadding()

        // The field is filled from the view model, so text kept there reappears when the screen is
        // created again.
        binding.edtEmail.setText(viewModel.email)
        binding.edtEmail.afterTextChanged { value ->
            viewModel.email = value
            // Blank text short-circuits to false without running the pattern.
            viewModel.emailSent.value =
                if (value.isBlank()) false else Patterns.EMAIL_ADDRESS.matcher(value).matches()
        }

        binding.button.setOnClickListener { send() }
        binding.toolbar.setNavigationOnClickListener { back() }

        // ============================================================ Collector
        collect(viewModel.emailSent) { binding.button.isEnabled = it == true }
        collect(viewModel.sendResult, ::bindSendResetResult)
    }

    private fun bindSendResetResult(result: Result<*>) {
        when(result) {
            is Result.Success -> {
                binding.button.isEnabled = true
                binding.loading.gone()
                // The email is read from the view model at the moment of success, so it is the
                // latest text typed.
                open(SendEmailSuccessActivity::class, args = mapOf("EMAIL" to viewModel.email))
                // Finishing removes this screen, so back from the confirmation screen does not
                // return here.
                finish()
            }
            is Result.Failure -> {
                binding.button.isEnabled = true
                binding.loading.gone()
                errorHandler.handleFailure(this, result)
            }
            is Result.Loading -> {
                binding.button.isEnabled = false
                binding.loading.show()
            }
        }
    }

    private fun send() = viewModel.send()
}
