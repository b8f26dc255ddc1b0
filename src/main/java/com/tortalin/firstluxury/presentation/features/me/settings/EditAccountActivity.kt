/*
 * Edit-account screen: each text field forwards its edits to EditAccountActivityViewModel, which
 * publishes form params, save-enabled, password-validity, password-match and save-result values
 * that this activity observes and renders. onCreate sets insets, then click handlers, then text
 * and focus listeners, and registers observers last. Picking a country goes through
 * CountrySelectorFragment, which calls CountrySelectedHandler. A save shows a loader, then either
 * returns RESULT_OK and closes or re-enables the button and hands the failure to FailureHandler.
 */
package com.tortalin.firstluxury.presentation.features.me.settings

import android.os.Bundle
import app.settings.EditAccountClickListener
import app.ui.common.BindingActivity
import com.tortalin.android.core.domain.base.entity.Result
import app.databinding.FormScreenBinding as ActivityEditAccountBinding
import com.tortalin.firstluxury.domain.model.CountryModel
import b2.UpdateProfileUseCase as UpdateUserInfoUseCase
import app.ui.utils.FailureHandler
import insets.WindowInsetsHelper
import extensions.bindText
import extensions.hide
import extensions.isEmpty
import extensions.observe
import extensions.onFocusChanged
import extensions.show
import logging.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import selector.CountrySelectorFragment
import settings.EditAccountActivityViewModel
import utils.orEmptyText
import com.tortalin.firstluxury.R

class EditAccountActivity : BindingActivity<ActivityEditAccountBinding>(ActivityEditAccountBinding::inflate) {

    /**
     * The nested handler classes reach this view model through their activity reference.
     */
    val viewModel: EditAccountActivityViewModel by viewModel()

    /**
     * Used only in the Failure branch of bindUpdateResult to report a failed save.
     */
    val updateService: FailureHandler by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindWindowInsets()
        binding.bindClicks()
        binding.bindTextWatchers()
        bindObservers()
    }

    private fun bindWindowInsets() {
        WindowInsetsHelper.setup(this)
        WindowInsetsHelper.applyInsets(this)
    }

    private fun ActivityEditAccountBinding.bindClicks() {
        toolbar.setNavigationOnClickListener {
            finish()
        }
        divider.setOnClickListener {
            hideKeyboard(it)
        }
        firstSelection.setOnClickListener {
            // The current country's row is marked; the picked one goes to CountrySelectedHandler.
            CountrySelectorFragment(CountrySelectedHandler(this@EditAccountActivity)).apply {
                // When the state, its country or that country's code is null, an empty string is
                // passed under the "_country" key.
                arguments = Bundle().apply { putString("_country", viewModel.state.value?.country?.code ?: "") }
            }.show(supportFragmentManager, CountrySelectorFragment::class.java.simpleName)
        }
        secondSelection.setOnClickListener(EditAccountClickListener(this@EditAccountActivity, 1))
        actionButton.setOnClickListener {
            // The keyboard is hidden before saving so it does not cover the loader or the result.
            hideKeyboard(it)
            viewModel.performSave()
        }
    }

    private fun ActivityEditAccountBinding.bindTextWatchers() {
        edtName.bindText { viewModel.onNameChanged(it) }
        edtPhoneNumber.bindText { viewModel.onPhoneChanged(it) }
        edtCurrentPassword.bindText { viewModel.onCurrentPasswordChanged(it) }
        edtNewPassword.bindText { viewModel.onNewPasswordChanged(it) }
        edtConfirmNewPassword.bindText { viewModel.onConfirmPasswordChanged(it) }

        // Validation runs on focus change rather than on each keystroke; the error binders below
        // show errors only once the field has lost focus.
        edtNewPassword.onFocusChanged { viewModel.validatePassword() }
        edtConfirmNewPassword.onFocusChanged { viewModel.checkPasswordsMatch() }
    }

    private fun bindObservers() {
        observe(viewModel.params, ::bindParams)
        observe(viewModel.saveEnabled, ::bindFormValid)
        observe(viewModel.passwordValidity, ::bindErrorNewPassword)
        observe(viewModel.passwordsMatch, ::bindErrorConfirmPassword)
        observe(viewModel.saveResult, ::bindUpdateResult)
    }

    private fun bindParams(params: UpdateUserInfoUseCase.Params?) {
        with(binding) {
            // A null params emission leaves every field as it is.
            params?.let {
                edtName.setText(it.name)
                edtNewPassword.setText(it.newPassword)
                edtPhoneNumber.setText(it.mobile)
                // A null country shows the orEmptyText value instead of a name.
                firstSelection.setValue(it.country?.name.orEmptyText())
                secondSelection.setValue(it.currency)
            }
        }
    }

    private fun bindFormValid(isValid: Boolean?) {
        with(binding) {
            // A null value counts as invalid, so the button stays disabled until the view model
            // reports true.
            actionButton.isEnabled = isValid == true
        }
    }

    private fun bindErrorNewPassword(isValid: Boolean?) {
        Logger.log("UI valid $isValid")
        with(binding) {
            secondInputLayout.error = when {
                // An error needs all three conditions: a non-empty field, no focus, and validity
                // explicitly false. For example, if the user types an invalid password and then
                // taps elsewhere, the error appears; while they are still typing, or when validity
                // is null, it is cleared.
                !edtNewPassword.isEmpty && !edtNewPassword.hasFocus() && isValid == false -> getString(R.string.error_password_invalid)
                else -> null
            }
        }
    }

    private fun bindErrorConfirmPassword(passwordsMatch: Boolean?) {
        with(binding) {
            firstInputLayout.error = when {
                // The confirm-password error is shown on firstInputLayout, using the same
                // non-empty, unfocused, explicitly-false rule as the new-password error.
                !edtConfirmNewPassword.isEmpty && !edtConfirmNewPassword.hasFocus() && passwordsMatch == false -> getString(R.string.error_password_not_match)
                else -> null
            }
        }
    }

    private fun bindUpdateResult(result: Result<*>?) {
        with(binding) {
            when (result) {
                is Result.Loading -> {
                    // Disabling the button while loading blocks a second save request. The Failure
                    // branch turns it back on so the user can retry.
                    actionButton.isEnabled = false
                    loading.show()
                }

                is Result.Success -> {
                    loading.hide()
                    // The result code is set before finish() so the calling screen receives
                    // RESULT_OK.
                    setResult(RESULT_OK)
                    finish()
                }

                is Result.Failure -> {
                    actionButton.isEnabled = true
                    loading.hide()
                    updateService.handleFailure(this@EditAccountActivity, result)
                }

                else -> Unit
            }
        }
    }

    // Applies the phone code picked for the mobile number
    class PhoneCodeSelectedHandler(private val activity: EditAccountActivity) : Function1<CountryModel, Unit> {
        override fun invoke(it: CountryModel) {
            with(activity) {
                // Only the country's phone code is passed on; the rest of the CountryModel is
                // ignored.
                viewModel.setPhoneCode(it.phoneCode)
            }
        }
    }

    // Applies the picked country
    class CountrySelectedHandler(private val activity: EditAccountActivity) : Function1<CountryModel, Unit> {
        override fun invoke(it: CountryModel) {
            with(activity) {
                // The label is set here directly, as well as being stored through setCountry.
                binding.firstSelection.setValue(it.name)
                viewModel.setCountry(it)
            }
        }
    }

    // Shows the picked currency and stores it in the form state
    class SelectionTextChangedHandler(private val activity: EditAccountActivity) : Function1<String, Unit> {
        override fun invoke(t: String) {
            with(activity) {
                binding.secondSelection.setValue(t)
                with(viewModel) {
                    // The currency is written into the current state object rather than published
                    // as a new value. If the state is null, the currency is dropped, but
                    // updateSaveEnabled still runs.
                    state.value?.let { updateProfileParams ->
                        updateProfileParams.currency = t
                    }
                    // Recomputes whether saving is allowed after the currency change.
                    updateSaveEnabled()
                }
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }
}
