/*
 * Takes a new password and its confirmation, stores each edit in LoginFormViewModel, and sends a
 * reset request carrying the "token" intent extra. Typing and focus changes both trigger
 * validation in the view model. Four flows come back from it and drive the submit button, the
 * field outlines and error label, and a loading dialog. Success opens SetPasswordSuccessActivity
 * and Failure is passed to the injected FailureHandler. After recreation, the dialog is looked up
 * again by its tag so one that is already showing can still be dismissed.
 */
package com.tortalin.firstluxury.presentation.features.login

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import app.auth.LoginFormViewModel
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.databinding.ActivityResetPasswordBinding
import app.ui.common.BindingActivity
import app.ui.common.NonCancelableDialogFragment
import extensions.FlowCollectors
import helpers.FocusChangeListener
import insets.WindowInsetsHelper
import helpers.hasText
import helpers.onTextChanged
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.utils.FailureHandler
import app.ui.utils.startActivityAndMaybeFinish

class ResetPasswordActivity :
    BindingActivity<ActivityResetPasswordBinding>(
        ActivityResetPasswordBinding::inflate,
    ) {
    val viewModel: LoginFormViewModel by viewModel()
    private val navigator: FailureHandler by inject()
    private var loadingDialog: NonCancelableDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recovers a dialog the fragment manager kept across recreation, so the Loading branch of
        // bindSaveResult doesn't show a second one and later results can dismiss it.
        loadingDialog = supportFragmentManager.findFragmentByTag("loading_dialog") as? NonCancelableDialogFragment
        WindowInsetsHelper.applyEdgeToEdge(this)
        WindowInsetsHelper.applyInsets(this)
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Fields are filled from the view model before the text listeners below are registered, so
        // the restored values don't pass through them.
        binding.apply {
            // App bar.
            toolbar.setNavigationOnClickListener(this@ResetPasswordActivity::onCloseClick)

            // Password.
            edtPassword.setText(viewModel.password)

            // Confirm password.
            edtReEnterPassword.setText(viewModel.confirmPassword)

            // Password input.
            edtPassword.onTextChanged { text ->
                viewModel.password = text
                // The value is stored before validation, so the validity flows always reflect the
                // current text.
                viewModel.validatePassword()
            }

            // Confirm password input.
            edtReEnterPassword.onTextChanged { text ->
                viewModel.confirmPassword = text
                viewModel.validateConfirmPassword()
            }

            // Text input focus.
            edtPassword.onFocusChangeListener =
                FocusChangeListener {
                    // Leaving a field revalidates it, and this matters because the error styling
                    // only appears on a field without focus.
                    viewModel.validatePassword()
                }
            edtReEnterPassword.onFocusChangeListener =
                FocusChangeListener {
                    viewModel.validateConfirmPassword()
                }

            // Submit button.
            edtReEnterPassword.setOnEditorActionListener(::onEditorAction)
            submitButton.setOnClickListener(::onSubmitClick)
        }

        // Submit button state.
        FlowCollectors.collect(this, viewModel.submitEnabled, ::bindFormValid)

        // Password input state.
        FlowCollectors.collect(this, viewModel.passwordValid, ::bindErrorPassword)

        // Confirm password input state.
        FlowCollectors.collect(this, viewModel.confirmPasswordValid, ::bindErrorConfirmPassword)

        // Save result.
        FlowCollectors.collect(this, viewModel.result, ::bindSaveResult)
    }

    private fun onCloseClick(view: android.view.View) {
        finish()
    }

    private fun onSubmitClick(view: android.view.View) {
        // The token extra may be null and is passed on unchanged.
        viewModel.resetPassword(intent.getStringExtra("token"))
    }

    /**
     * Returning true consumes IME_ACTION_DONE; any other action returns false so the default
     * handling still runs.
     */
    private fun onEditorAction(
        view: android.widget.TextView,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean =
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                // DONE is consumed even when nothing is submitted because the view is disabled.
                if (view.isEnabled) onSubmitClick(view)

                true
            }

            else -> {
                false
            }
        }

    private fun bindFormValid(valid: Boolean?) {
        // A null value, meaning no validation result yet, keeps the button disabled just like
        // false.
        binding.submitButton.isEnabled = valid == true
    }

    private fun bindErrorPassword(valid: Boolean?) {
        // Error styling needs all three conditions: the field is empty, it has no focus, and valid
        // is exactly false. For example, clearing the field and tapping elsewhere turns it red,
        // while invalid text that is still present leaves it grey.
        if (!binding.edtPassword.hasText() &&
            !binding.edtPassword.hasFocus() &&
            valid == false
        ) {
            // The message is looked up but not shown.
            getString(R.string.error_password_invalid)
            // The focused and unfocused states get the same color, so the outline stays red
            // whether or not the field has focus.
            val redColorStateList =
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_focused),
                        intArrayOf(-android.R.attr.state_focused),
                    ),
                    intArrayOf(getColor(R.color.interactive_link_error), getColor(R.color.interactive_link_error)),
                )

            binding.emailLayout.setBoxStrokeColorStateList(redColorStateList)
            binding.titleText.setTextColor(getColor(R.color.interactive_link_error))
        } else {
            // This covers true, null, and any case where the field has text or focus, and restores
            // the neutral stroke and primary title color.
            val greyColorStateList =
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_focused),
                        intArrayOf(-android.R.attr.state_focused),
                    ),
                    intArrayOf(getColor(R.color.input_stroke_neutral), getColor(R.color.input_stroke_neutral)),
                )
            binding.emailLayout.setBoxStrokeColorStateList(greyColorStateList)
            binding.titleText.setTextColor(getColor(R.color.text_for_light_bg_primary))
        }
    }

    private fun bindErrorConfirmPassword(valid: Boolean?) {
        // Uses the same empty, unfocused and false rule as the password field, and also shows or
        // hides the separate error label.
        if (!binding.edtReEnterPassword.hasText() &&
            !binding.edtReEnterPassword.hasFocus() &&
            valid == false
        ) {
            val redColorStateList =
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_focused),
                        intArrayOf(-android.R.attr.state_focused),
                    ),
                    intArrayOf(getColor(R.color.interactive_link_error), getColor(R.color.interactive_link_error)),
                )
            binding.passwordLayout.setBoxStrokeColorStateList(redColorStateList)
            binding.tvReEnterPasswordError.visibility = View.VISIBLE
        } else {
            val greyColorStateList =
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_focused),
                        intArrayOf(-android.R.attr.state_focused),
                    ),
                    intArrayOf(getColor(R.color.input_stroke_neutral), getColor(R.color.input_stroke_neutral)),
                )
            binding.passwordLayout.setBoxStrokeColorStateList(greyColorStateList)
            binding.tvReEnterPasswordError.visibility = View.GONE
        }
    }

    private fun bindSaveResult(result: Result<*>?) {
        // Each branch other than Loading clears loadingDialog, so the next Loading value always
        // creates a fresh dialog.
        when (result) {
            is Result.Loading -> {
                // At most one dialog is shown. A new one is made only when none exists or the
                // current one is not attached, so repeated Loading values don't stack dialogs.
                if (loadingDialog == null || loadingDialog?.isAdded != true) {
                    loadingDialog = NonCancelableDialogFragment()
                    loadingDialog!!.show(supportFragmentManager, "loading_dialog")
                }
            }

            is Result.Failure -> {
                loadingDialog?.dismiss()
                loadingDialog = null
                // The dialog is dismissed before the failure is handed off, so it can't stay over
                // any UI the handler shows.
                navigator.handleFailure(this, result)
            }

            is Result.Success -> {
                loadingDialog?.dismiss()
                loadingDialog = null
                // The helper receives SetPasswordSuccessActivity with true.
                startActivityAndMaybeFinish(SetPasswordSuccessActivity::class, true)
            }

            else -> {
                // Null or any other result value only removes the loading dialog.
                loadingDialog?.dismiss()
                loadingDialog = null
            }
        }
    }
}
