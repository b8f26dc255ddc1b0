/*
 * Shows the screen that confirms account creation, with a button to sign-up and a tappable span
 * that asks the view model to resend the email. The address comes from the launching intent's
 * "EMAIL" extra. The view model's result stream drives a loading indicator, failure handling and a
 * confirmation toast.
 */
package com.tortalin.firstluxury.presentation.features.createAccount

import android.view.View
import android.os.Bundle
import android.widget.Toast
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.databinding.ActivityCreateAccountDoneBinding
import app.createaccount.CreateAccountDoneViewModel
import insets.WindowInsetsHelper
import extensions.collectWithLifecycle
import extensions.hideLoading
import extensions.showLoading
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.tortalin.android.core.domain.base.entity.Result
import app.ui.utils.FailureHandler
import app.ui.utils.ClickableSpans.applyClickableSpans

class CreateAccountDoneActivity : app.ui.common.BindingActivity<ActivityCreateAccountDoneBinding>(
    ActivityCreateAccountDoneBinding::inflate
) {

    val viewModel by viewModel<CreateAccountDoneViewModel>()

    private val messageDisplayer by inject<FailureHandler>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowInsetsHelper
            .enableTransparentNavigationBar(this)
        WindowInsetsHelper
            .observeSystemBarInsets(this)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.button.setOnClickListener {
            // This screen is not finished here, so it stays on the back stack under sign-up.
            startActivity(SignUpActivity.createIntent(this))
        }

        binding.tvMessage.applyClickableSpans(
            getString(R.string.splash_screen_message) to View.OnClickListener {
                // The extra is read when the span is tapped. If the intent has no "EMAIL" extra,
                // null is passed to resendEmail.
                viewModel.resendEmail(intent.getStringExtra("EMAIL"))
            }
        )


        // Loading shows the indicator, while Failure and Success both hide it before reporting the
        // outcome.
        collectWithLifecycle(viewModel.result) { result ->

            when (result) {
                is Result.Loading -> {
                    binding.loading.showLoading()
                }

                is Result.Failure -> {
                    binding.loading.hideLoading()
                    messageDisplayer.handleFailure(this, result)
                }

                is Result.Success -> {
                    binding.loading.hideLoading()
                    // The toast reuses the same "EMAIL" extra that was sent to resendEmail.
                    Toast.makeText(this, getString(R.string.input_email_message, intent.getStringExtra("EMAIL")), Toast.LENGTH_SHORT).show()
                }

            }
        }

    }
}
