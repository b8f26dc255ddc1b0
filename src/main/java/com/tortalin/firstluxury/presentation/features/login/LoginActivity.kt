/*
 * Runs the login screen. Keystrokes in the two text fields go into LoginViewModel, which validates
 * them and performs the login. Flows collected from the view model enable the login button and
 * send each login Result to a loading state, to navigation, to an inline error or to a dialog.
 * Social login buttons appear only for providers the view model reports as enabled, and they call
 * the base class's social login methods. showLoading and hideLoading override the base versions so
 * they also disable or re-enable the login button.
 */
package com.tortalin.firstluxury.presentation.features.login

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import app.social.login.BaseSocialLoginActivity
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.databinding.ActivityLoginBinding
import app.ui.common.AlertDialogFragment
import extensions.addOnTextChanged
import extensions.applyWindowInsets
import extensions.collectOnState
import extensions.hide
import extensions.setupEdgeToEdge
import extensions.show
import app.api.ApiFailure
import app.auth.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.auth.ForgotPasswordListener

class LoginActivity : BaseSocialLoginActivity<ActivityLoginBinding>(
    inflate = ActivityLoginBinding::inflate
) {
    /**
     * Koin scopes this view model to the activity, so it survives configuration changes and keeps
     * the typed email and password.
     */
    override val viewModel: LoginViewModel by viewModel()

    // region ── Lifecycle ─────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupEdgeToEdge()
        applyWindowInsets()
        observeUiState()

        bindings()

        // Puts back the values the view model still holds. This runs before the text listeners
        // below are attached, so these setText calls are not sent back through updateEmail or
        // updatePassword.
        binding.edtEmail.setText(viewModel.email)
        binding.edtPassword.setText(viewModel.password)

        // Each change updates the view model and re-runs validation, which drives isInputValid. It
        // also clears any credentials error shown on the email layout.
        binding.edtEmail.addOnTextChanged {
            viewModel.updateEmail(it)
            viewModel.validateInput()
            binding.layoutEmail.error = null
        }
        binding.edtPassword.addOnTextChanged {
            viewModel.updatePassword(it)
            viewModel.validateInput()
            // The invalid-credentials message is shown on layoutEmail, so editing the password
            // clears it there too.
            binding.layoutEmail.error = null
        }

        // Returning true consumes the IME Done action after starting the login. Any other action
        // returns false, so the default handling still applies.
        binding.edtPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.login()
                true
            } else false
        }
    }

    // endregion

    // region ── Observers ─────────────────────────────────────────────────────────

    private fun observeUiState() {
        // The login button is enabled only while the flow emits true
        collectOnState(viewModel.isInputValid) { enabled ->
            binding.btnLogin.isEnabled = enabled == true
        }

        collectOnState(viewModel.result, ::handleLoginResult)
    }

    private fun handleLoginResult(result: Result<*>) {
        // Branches are tested from top to bottom, so the two ApiFailure cases are matched before
        // the general Result.Failure branch. That branch passes any other failure to the base
        // class's login handler.
        when (result) {
            is Result.Loading -> showLoading()

            is Result.Success -> {
                hideLoading()
                openConsignScreen()
                // Finishing after navigation takes the login screen off the back stack.
                finish()
            }

            is ApiFailure.InvalidCredentials -> {
                hideLoading()
                binding.layoutEmail.error = getString(R.string.error_invalid_credentials)
            }

            is ApiFailure.AccountNotActivated -> {
                // The dialog cannot be cancelled, so the user must pick either resend or cancel.
                AlertDialogFragment.Builder()
                    .setType(AlertDialogFragment.MessageType.ERROR)
                    .setTitle(getString(R.string.title_inactive))
                    .setMessage(getString(R.string.message_inactive))
                    .setPositiveButton(getString(R.string.action_resent_email)) {
                        viewModel.resendActivationEmail()
                    }
                    .setNegativeButton(getString(R.string.action_cancel), null)
                    .setCancelable(false)
                    .show(supportFragmentManager)
                hideLoading()
            }

            is Result.Failure -> {
                hideLoading()
                getLoginHandler().handleFailure(this, result)
            }
        }
    }

    // endregion

    private fun bindings() {
        binding.toolbar.setOnBackClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.btnRegister.setOnClickListener { getNavigator().launchRegisterScreen() }
        binding.tvForgotPassword.setOnClickListener(ForgotPasswordListener(this, 0))
        binding.btnLogin.setOnClickListener {
            viewModel.login()
        }

        binding.btnLoginGoogle.isVisible = viewModel.loginOptions.isGoogleEnabled()
        binding.btnLoginGoogle.setOnClickListener {
            loginWithGoogle()
        }

        binding.btnLoginFacebook.isVisible = viewModel.loginOptions.isFacebookEnabled()
        binding.btnLoginFacebook.setOnClickListener { loginWithFacebook() }

        binding.btnLoginApple.isVisible = viewModel.loginOptions.isAppleEnabled()
        binding.btnLoginApple.setOnClickListener { loginWithApple() }

        // The "other options" label shows when at least one provider is enabled. With none
        // enabled, it is hidden along with all three social buttons.
        binding.tvOtherLoginOptions.isVisible = viewModel.loginOptions.isAppleEnabled() ||
                viewModel.loginOptions.isGoogleEnabled() ||
                viewModel.loginOptions.isFacebookEnabled()

        binding.tvSignUp.setOnClickListener { getNavigator().launchRegisterScreen() }
    }

    override fun hideLoading() {
        val loadingView = binding.viewLoadingContainer.viewLoadingContainer
        loadingView.hide()
        binding.btnLogin.isEnabled = true
    }

    override fun showLoading() {
        // Disabling the login button while loading stops repeat submissions until hideLoading
        // turns it back on.
        binding.btnLogin.isEnabled = false
        val loadingView = binding.viewLoadingContainer.viewLoadingContainer
        loadingView.show()
    }

    fun requireViewModel() = viewModel
}
