/*
 * Shows the welcome screen's sign-in choices and hands each tap either to the view model (sign in,
 * email, register) or to the inherited Google, Facebook and Apple login methods. Social buttons
 * are shown or removed once in onCreate from the view model's loginOptions. The loading overrides
 * toggle an included overlay.
 */
package com.tortalin.firstluxury.presentation.features.welcome

import android.os.Bundle
import android.view.View
import app.social.login.BaseSocialLoginActivity
import com.tortalin.firstluxury.databinding.ActivityWelcomeBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import extensions.gone
import extensions.visible
import welcome.WelcomeViewModel

class WelcomeActivity : BaseSocialLoginActivity<ActivityWelcomeBinding>(
    inflate = ActivityWelcomeBinding::inflate
) {

    override fun hideLoading() {
        // The doubled name reaches the root view of the included loading layout through its nested
        // binding.
        binding.viewLoadingContainer.viewLoadingContainer.gone()
    }

    override fun showLoading() {
        binding.viewLoadingContainer.viewLoadingContainer.visible()
    }

    /**
     * Koin resolves the view model lazily on first access.
     */
    override val viewModel: WelcomeViewModel by viewModel<WelcomeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnSignIn.setOnClickListener {
            viewModel.openSignIn()
        }

        // Visibility is set only here, so later changes to loginOptions do not update the button;
        // GONE also frees its layout space.
        binding.btnContinueGoogle.visibility =
            if (viewModel.loginOptions.isGoogleEnabled()) View.VISIBLE else View.GONE
        binding.btnContinueGoogle.setOnClickListener {
            loginWithGoogle()
        }

        binding.btnContinueFacebook.visibility =
            if (viewModel.loginOptions.isFacebookEnabled()) View.VISIBLE else View.GONE
        binding.btnContinueFacebook.setOnClickListener {
            loginWithFacebook()
        }

        binding.btnContinueApple.visibility =
            if (viewModel.loginOptions.isAppleEnabled()) View.VISIBLE else View.GONE
        binding.btnContinueApple.setOnClickListener {
            loginWithApple()
        }

        binding.btnContinueEmail.setOnClickListener {
            viewModel.continueWithEmail()
        }

        binding.btnRegister.setOnClickListener {
            viewModel.openRegister()
        }
    }

}
