/*
 * Holds the sign-up form's state and checks each field, keeping the create button enabled only
 * while every check passes. Each validate method stores its verdict in LiveData and then
 * recomputes the button through updateButton. The default country is loaded once at start unless
 * one was already chosen. Submitting registers either a provider account using its ID token or a
 * plain e-mail account, and emits Loading followed by the outcome as a single-shot event.
 */
package app.createaccount

import android.util.Patterns
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.domain.interactor.UseCase
import app.usecase.GetDefaultCountryUseCase
import b2.AuthRepository
import b2.RegisterSocialUseCase
import b2.VerifyTokenUseCase
import com.tortalin.android.core.domain.base.entity.Result
import account.AccountModel
import com.tortalin.firstluxury.domain.model.CountryModel
import kotlinx.coroutines.launch
import app.api.ApiFailure
import com.tortalin.android.core.domain.base.entity.map

class CreateAccountViewModel(val activeAccount: AccountModel?,
                   val provider: String?,
                   val countryRepository: GetDefaultCountryUseCase,
                   val authRepository: AuthRepository,
                   val validator: RegisterSocialUseCase,
                   val resendRepository: VerifyTokenUseCase)
  :
    BaseViewModel() {

  var name = ""
  var mobile = ""
  var email = ""
  var confirmPassword = ""
  var password = ""
  var emailValid = true
  var termsAccepted = false

  val countryData = MutableLiveData<CountryModel>()
  val country = countryData
  /** The country picker's name for it (ViewClickHandler kind 11). */
  val countryLiveData get() = countryData
  val emailValidData = MutableLiveData<Boolean>()
  val emailValid2 = emailValidData

  /**
   * Password starts out valid when an account is already supplied.
   */
  val passwordValidData = MutableLiveData<Boolean>(activeAccount != null)
  val passwordValid = passwordValidData

  /**
   * Like the password flag, this starts true when an account is supplied, matching
   * validateConfirmPassword's rule.
   */
  val confirmPasswordValidData = MutableLiveData<Boolean>(activeAccount != null)
  val confirmPasswordValid = confirmPasswordValidData
  /**
   * Starts false, so the button stays disabled until updateButton first runs.
   */
  val buttonEnabledData = MediatorLiveData<Boolean>().apply { value = false }
  val buttonEnabled = buttonEnabledData
  val resultEvents = SingleLiveEvent<Result<Boolean>>()
  val events = resultEvents

  init {
    viewModelScope.launch {
      // The `as` cast throws ClassCastException if the use case returns anything other than a
      // CountryModel.
      val country = countryRepository(viewModelScope, UseCase.UseCaseNoParams()) as CountryModel
      // Keeps a country the user picked while the default was loading.
      if (countryData.value == null) {
        countryData.value = country
      }
    }
  }

  fun validateEmail() {
    val valid = email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    emailValidData.value = valid
    updateButton()
  }

  fun validatePassword() {
    var valid = true

    if(activeAccount == null) {
      // Without an account, "abc12345" (8 characters) passes and "abc" fails.
      valid = password.isNotBlank() && password.length >= 8
    }

    passwordValidData.value = valid
    updateButton()
  }

  fun validateConfirmPassword() {
    // Always valid when an account is supplied; the result is stored in confirmPasswordValidData.
    val valid = activeAccount != null
        || confirmPassword.isNotBlank() && confirmPassword == password
    confirmPasswordValidData.value = valid
    updateButton()
  }

  fun updateButton() {
    // The `== true` checks treat a flag that was never set (null) as false, so the e-mail must
    // have been validated at least once.
    val enabled: Boolean = name.isNotBlank()
        && countryData.value != null
        && mobile.isNotBlank()
        && emailValidData.value == true
        && passwordValidData.value == true
        && confirmPasswordValidData.value == true
        && termsAccepted
    buttonEnabledData.value = enabled
  }

  /** The provider account (a social sign-in that lacked details), or null for an e-mail account. */
  val accountModel: AccountModel? get() = activeAccount

  /**
   * Creates the account: a provider account through social-login with its Firebase ID token and
   * the details entered here, else an e-mail account (POST v2/users/register).
   */
  fun onCreateButtonClicked() {
    resultEvents.value = Result.Loading(null)
    // Falls back to "+65" while no country has loaded.
    val phoneCode = countryData.value?.phoneCode ?: "+65"
    val account = accountModel
    if (account != null) {
      // Passing false uses the cached Firebase token when it is still valid instead of forcing a
      // refresh.
      account.getIdToken(false).addOnCompleteListener { task ->
        val token = if (task.isSuccessful) task.result?.token else null
        // A failed task or a missing token is reported as UnknownError, and no registration
        // request is sent.
        if (token == null) {
          resultEvents.value = ApiFailure.UnknownError
          return@addOnCompleteListener
        }
        // Requires provider to be non-null on this path; the `!!` throws otherwise.
        validator(viewModelScope, RegisterSocialUseCase.Params(token, provider!!, email, mobile, phoneCode, name)) {
          // Maps a success value to true while passing Loading and failures through unchanged.
          resultEvents.value = it.map { true }
        }
      }
    } else {
      authRepository(viewModelScope, AuthRepository.RegisterEmailParams(name, email, phoneCode, mobile, password)) {
        resultEvents.value = it.map { true }
      }
    }
  }

  /** A social account's registration result (ClickDispatchListener kind 6). */
  fun onSocialRegistered(result: Result<Boolean>) {
    resultEvents.value = result.map { true }
  }

  /** An e-mail account's registration result (ClickDispatchListener kind 6). */
  fun onEmailRegistered(result: Result<Boolean>) {
    resultEvents.value = result.map { true }
  }
}
