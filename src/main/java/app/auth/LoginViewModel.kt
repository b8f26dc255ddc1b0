package app.auth

import androidx.lifecycle.MutableLiveData

import app.base.SingleLiveEvent
import app.database.AuthTokenStore
import app.social.login.SocialLoginViewModel

import com.tortalin.android.core.domain.base.entity.Result

import b2.LoginUseCase
import b2.RegisterSocialUseCase
import b2.VerifyTokenUseCase
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoginViewModel constructor(
    // Dependencies
    val repository: LoginUseCase,
    registerSocialUseCase: RegisterSocialUseCase,
    authTokenStore: AuthTokenStore,
    verifyTokenUseCase: VerifyTokenUseCase,
) : SocialLoginViewModel(registerSocialUseCase, authTokenStore, verifyTokenUseCase) {
    /**
     * Starts false; EditorActionHandler starts the Done-key login only while it is true.
     */
    val isInputValid = MutableLiveData<Boolean>().apply { value = false }
    var email = ""
        set(value) {
            field = value
        }
    var password = ""
        set(value) {
            field = value
        }

    private val _resultState: SingleLiveEvent<Result<Boolean>> = SingleLiveEvent()
    val result: SingleLiveEvent<Result<Boolean>> = _resultState

    /**
     * isInputValid becomes true only when both fields are non-empty; a whitespace-only value still
     * counts as filled.
     */
    fun validateInput() {
        if (email.isNotEmpty() && password.isNotEmpty()) {
            isInputValid.postValue(true)
        } else {
            isInputValid.postValue(false)
        }
    }

    fun updateEmail(value: String) {
        email = value
    }

    fun updatePassword(value: String) {
        password = value
    }

    fun login() {
        viewModelScope.launch(block = LoginContinuation(this))
    }

    /** Sends the activation e-mail again to the e-mail that was entered. */
    fun resendActivationEmail() = continueWithEmail(email)

    fun continueWithEmail(email: String) {
        viewModelScope.launch { verifyTokenUseCase(viewModelScope, VerifyTokenUseCase.Params(email, null)) }
    }
}
