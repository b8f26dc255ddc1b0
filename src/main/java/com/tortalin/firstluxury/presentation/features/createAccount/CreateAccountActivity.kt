/*
 * Runs the sign-up form. Each field's text and the terms checkbox are copied into
 * CreateAccountViewModel as they change, and the view model's observable state is bound back to
 * the submit button, the field errors and the phone code. When the view model holds an account
 * from a sign-in provider, the name, phone and email are prefilled and locked, and the password
 * fields are hidden. Submitting calls onCreateButtonClicked, and the events stream then drives the
 * loading view. It routes success either to CreateAccountDoneActivity or to openConsignScreen,
 * shows a dialog for an unactivated account, and passes other failures to the shared failure
 * handler.
 */
package com.tortalin.firstluxury.presentation.features.createAccount

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.api.ApiFailure
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.databinding.ActivityCreateAccountBinding
import com.tortalin.firstluxury.domain.model.CountryModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import app.ui.common.AlertDialogFragment
import app.ui.common.BindingActivity
import app.createaccount.CreateAccountViewModel
import app.createaccount.CreateAccountClickListener
import extensions.bind
import extensions.bindText
import extensions.hideProgress
import extensions.isEmpty
import extensions.onFocusChange
import extensions.setUpWindow
import extensions.setUpWindowInsets
import extensions.showProgress
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.utils.FailureHandler
import app.ui.utils.FirebaseLogout.logout
import android.content.Context

/**
 * The base class inflates the layout through ActivityCreateAccountBinding::inflate, and every view
 * used below is reached through its binding.
 */
class CreateAccountActivity : BindingActivity<ActivityCreateAccountBinding>(ActivityCreateAccountBinding::inflate) {

    /*DECLARATIONS*/
    val viewModel : CreateAccountViewModel by viewModel {
        // A missing extra, or one of another type, becomes null through the safe cast instead of
        // throwing.
        val firebaseUser : FirebaseUser? = intent.extras?.get("firebase_user") as? FirebaseUser
        val provider :String? = intent.extras?.get("provider") as? String
        // The user comes first and the provider second, so the view model's constructor parameters
        // must follow that order.
        parametersOf(firebaseUser, provider)
    }
    /**
     * Used only for failures that no more specific branch of bindCreateAccountResult catches.
     */
    private val errorHandler: FailureHandler by inject()

    /** The room, in pixels, that the password tooltip keeps clear below it: none on this screen. */
    val tooltipText = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setUpWindow()
        setUpWindowInsets()

        /*Toolbar*/
        binding.toolBar.onBackClickListener = {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.clickArea.setOnClickListener {
            router.navigateTo(COUNTRY_SELECT_DIALOG, requestKey = COUNTRY_SELECT_REQUEST)
        }

        binding.button.setOnClickListener {
            viewModel.onCreateButtonClicked()
        }


        binding.termsText.setOnClickListener {
            router.navigateTo(TERMS_URL)
        }


        // These values are restored from the view model before any text watcher below is attached,
        // so writing them does not yet run the validation callbacks.
        binding.edtName.setText(viewModel.name)
        binding.edtPhoneNumber.setText(viewModel.mobile)
        binding.edtEmail.setText(viewModel.email)
        binding.edtPassword.setText(viewModel.password)
        binding.edtReEnterPassword.setText(viewModel.confirmPassword)
        binding.checkBox.isChecked = viewModel.termsAccepted

        binding.edtName.bindText{
            viewModel.name = it
            viewModel.updateButton()
        }

        binding.edtPhoneNumber.bindText{
            viewModel.mobile = it
            viewModel.updateButton()
        }

        // Unlike name and phone, these three fields run their own validators rather than
        // updateButton.
        binding.edtEmail.bindText { // when text changes
            viewModel.email = it
            viewModel.validateEmail()
        }

        binding.edtPassword.bindText { // when text changes
            viewModel.password = it
            viewModel.validatePassword()
        }

        binding.edtReEnterPassword.bindText { // when text changes
            viewModel.confirmPassword = it
            viewModel.validateConfirmPassword()
        }

        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.termsAccepted = isChecked
        }

        // Validation runs again on focus change because the error bindings hide errors while a
        // field has focus; leaving a field lets its error appear.
        binding.edtEmail.onFocusChange { // when focus changes
            viewModel.validateEmail()
        }

        binding.edtPassword.onFocusChange { // when focus changes
            viewModel.validatePassword()
        }

        binding.edtReEnterPassword.onFocusChange { // when focus changes
            viewModel.validateConfirmPassword()
        }

        // Any editor action on the last field submits the form, whatever the action id; returning
        // true consumes the event.
        binding.edtReEnterPassword.setOnEditorActionListener { _, _, _ ->
            viewModel.onCreateButtonClicked()
            true
        }

        binding.imgToolTips.setOnClickListener(CreateAccountClickListener(this, 1))

        binding.signInText.setOnClickListener {
            router.navigateTo(SIGN_IN,singleTop = true)
        }

        // A provider account is trusted for name, phone and email, so each value it supplies is
        // written into both the view and the view model and its field is disabled.
        val account = viewModel.accountModel
        if (account != null) {
            if (!account.displayName.isNullOrBlank()) {
                binding.edtName.setText(account.displayName)
                binding.nameLayout.isEnabled = false
                viewModel.name = account.displayName!!
                viewModel.updateButton()
            }

            // The pattern allows leading plus signs, an optionally parenthesised group of 1 to 4
            // digits, then digits, dashes, spaces, dots or slashes. For example "+1-555-0100"
            // matches, while "+1 (555) 0100" fails because its parenthesis comes after the first
            // group.
            if (!account.phoneNumber.isNullOrBlank() && !account.phoneNumber.isNullOrBlank() && "^[+]*[(]{0,1}[0-9]{1,4}[)]{0,1}[-\\s\\./0-9]*$".toPattern().matcher(account.phoneNumber!!).matches()) {
                binding.edtPhoneNumber.setText(account.phoneNumber)
                binding.phoneLayout.isEnabled = false
                viewModel.mobile = account.phoneNumber!!
                viewModel.updateButton()
            }

            // No usable e-mail from the provider: show an error dialog
            if (account.email.isNullOrBlank() || account.email.orEmpty().contains("@privaterelay.appleid.com")) {
                val messageType = AlertDialogFragment.MessageType.ERROR
                val title =  getString(R.string.alert_content_error_title)
                // The provider id is turned into a display name for the message; any provider
                // other than apple or facebook inserts an empty string.
                val message=  getString(
                    R.string.alert_content_error_message,
                    when (viewModel.provider) {
                        "apple" -> "Apple"
                        "facebook" -> "Facebook"
                        else -> ""
                    }
                )
                val posButton  = getString(R.string.free_app_ok)
                val dialog = AlertDialogFragment()
                val arguments = Bundle()
                arguments.putString("TITLE", title)
                arguments.putString("MESSAGE", message)
                arguments.putString("POS_BUTTON", posButton)
                // The dialog is not cancelable, so the user must press the positive button to
                // close it.
                arguments.putBoolean("CANCELABLE", false)
                arguments.putString("POS_STYLE", "NORMAL")
                dialog.arguments = arguments
                dialog.positiveClick = null
                dialog.negativeClick = null
                dialog.show(supportFragmentManager)
            } else {
                binding.edtEmail.setText(account.email)
                binding.emailLayout.isEnabled = false
                viewModel.email = account.email!!
                viewModel.validateEmail()
                // With this flag false, a later Success in bindCreateAccountResult takes
                // openConsignScreen instead of logging out and opening CreateAccountDoneActivity.
                viewModel.emailValid = false
            }

            // Provider accounts need no password, so the password and confirmation inputs are
            // removed from the layout.
            binding.groupPassword.visibility = View.GONE
        }

        // The observers are attached after the prefill above, so the first values they deliver
        // already include the provider data.
        bind(viewModel.country, ::bindCountry)
        bind(viewModel.buttonEnabled, ::bindFormValid)
        bind(viewModel.emailValid2, ::bindErrorEmail)
        bind(viewModel.passwordValid, ::bindErrorPassword)
        bind(viewModel.confirmPasswordValid, ::bindErrorConfirmPassword)
        bind(viewModel.events, ::bindCreateAccountResult)
    }

    private fun bindCountry(countryModel: CountryModel?) {
        countryModel?.let {
            binding.phoneCodeText.text = it.phoneCode
        }
    }

    private fun bindFormValid(enabled: Boolean?) {
        // A null value is treated as disabled.
        binding.button.isEnabled = enabled == true
    }

    private fun bindErrorEmail(emailValid: Boolean?) {
        // An error is shown only when the field has text and no focus. For example, typing "abc"
        // shows nothing until focus leaves; an empty field never shows an error.
        binding.emailLayout.error = if (!binding.edtEmail.isEmpty && !binding.edtEmail.hasFocus()) {
            if (emailValid == false) getString(R.string.create_account_invalid_email) else null
        } else {
            null
        }
    }

    private fun bindErrorPassword(passwordValid: Boolean?) {
        binding.passwordLayout.error = if (!binding.edtPassword.isEmpty && !binding.edtPassword.hasFocus()) {
            if (passwordValid == false)  getString(R.string.create_account_invalid_password) else null
        } else {
            null
        }
    }

    private fun bindErrorConfirmPassword(passwordValid: Boolean?) {
        binding.reEnterPasswordLayout.error =
            if (!binding.edtReEnterPassword.isEmpty && !binding.edtReEnterPassword.hasFocus()) {
                if (passwordValid == false) getString(R.string.create_account_invalid_confirm_password) else null
            } else {
                null
            }
    }

    private fun bindCreateAccountResult(event: Result<*>?) {
        when (event) {
            is Result.Loading -> {
                // The button is disabled while the request runs, which blocks a second submit.
                // Each later branch that can leave the screen open enables it again.
                binding.button.isEnabled = false
                binding.viewLoading.viewLoadingContainer.showProgress()
            }
            is Result.Success -> {
                binding.viewLoading.viewLoadingContainer.hideProgress()
                // True for an account typed in by hand. For a provider account, the prefill above
                // set it to false.
                if (viewModel.emailValid) {
                    logout(
                        FirebaseAuth.getInstance(),
                        viewModel.provider,
                        lifecycleScope,
                        this@CreateAccountActivity
                    )

                    val email = viewModel.email
                    val intent = Intent(this@CreateAccountActivity, CreateAccountDoneActivity::class.java)
                    intent.putExtra("EMAIL", email)
                    startActivity(intent)
                } else {
                    openConsignScreen()
                }
                // Both success routes close this screen, so pressing back does not return to the
                // form.
                finish()
            }
            is ApiFailure.AccountNotActivated -> {
                val messageType = AlertDialogFragment.MessageType.ERROR
                val title = getString(R.string.activate_account_error_title)
                val message = getString(R.string.activate_account_error_msg)
                val posButton = getString(R.string.activate_account_ok)
                // Only the positive button leads anywhere, to the activation screen; the negative
                // button has no click handler.
                val positiveClick = {
                    router.navigateTo(ACTIVATE_ACCOUNT)
                }
                val negButton = getString(R.string.free_app_continue)
                val dialog = AlertDialogFragment()
                val arguments = Bundle()
                arguments.putString("TITLE", title)
                arguments.putString("MESSAGE", message)
                arguments.putString("POS_BUTTON", posButton)
                arguments.putString("NEG_BUTTON", negButton)
                arguments.putBoolean("CANCELABLE", false)
                arguments.putString("POS_STYLE", "NORMAL")
                dialog.arguments = arguments
                dialog.positiveClick = positiveClick
                dialog.negativeClick = null
                dialog.show(supportFragmentManager)

                binding.viewLoading.viewLoadingContainer.hideProgress()
                binding.button.isEnabled = true
            }
            is Result.Failure -> {
                binding.button.isEnabled = true
                binding.viewLoading.viewLoadingContainer.hideProgress()
                errorHandler.handleFailure(this@CreateAccountActivity, event)
            }
            null -> Unit
        }
    }

    /**
     * A function object for the country picker: it writes the chosen country into countryData, and
     * the viewModel.country binding then updates the phone code through bindCountry.
     */
    class CountrySelectedListener(private val activity: CreateAccountActivity) : (CountryModel) -> Unit {
        override fun invoke(country: CountryModel) {
            val vm = activity.viewModel
            vm.countryData.value = country
        }
    }

    /** The screen's view model, as the create-account callbacks (DeferredActionLambda kind 8) reach it. */
    fun createAccountViewModel() = viewModel

    companion object {
        /**
         * The intent carries no extras, so the view model factory receives null for both
         * firebase_user and provider.
         */
        fun createIntent(context: Context) = Intent(context, CreateAccountActivity::class.java)
    }
}
