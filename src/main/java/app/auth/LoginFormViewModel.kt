/*
 * Holds the state of a new-password form. The screen writes the fields straight into password and
 * confirmPassword, and each validate call updates its validity LiveData and recomputes
 * submitEnabled. resetPassword sends the token and password through the use case and publishes
 * Loading and then the result as a one-shot event.
 */
package app.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import com.tortalin.android.core.domain.base.entity.Result
import b2.ResetPasswordUseCase
import androidx.lifecycle.viewModelScope
import com.tortalin.android.core.domain.base.entity.map
import kotlinx.coroutines.launch

class LoginFormViewModel(
    val authRepository: ResetPasswordUseCase,
) : BaseViewModel() {

    private val mutablePasswordValid = MutableLiveData<Boolean>()
    val passwordValid: LiveData<Boolean> = mutablePasswordValid

    private val mutableConfirmPasswordValid = MutableLiveData<Boolean>()
    val confirmPasswordValid: LiveData<Boolean> = mutableConfirmPasswordValid

    var confirmPassword = ""
    var password = ""

    val mutableSubmitEnabled = MutableLiveData(false)
    val submitEnabled: LiveData<Boolean> = mutableSubmitEnabled

    val mutableResult = SingleLiveEvent<Result<Unit>>()
    val result = mutableResult

    fun validatePassword() {
        // Blank input fails even when it is long enough: eight spaces have length 8 but are blank.
        mutablePasswordValid.value = !password.isBlank() && password.length >= 8
        updateSubmitState()
    }

    fun validateConfirmPassword() {
        // The check compares against password as it stands now, so it must run again after
        // password changes to stay accurate.
        mutableConfirmPasswordValid.value = !confirmPassword.isBlank() && confirmPassword == password
        updateSubmitState()
    }

    fun updateSubmitState() {
        // A field that was never validated holds null, which counts as invalid.
        mutableSubmitEnabled.value = mutablePasswordValid.value == true && mutableConfirmPasswordValid.value == true
    }

    /** Sets the new password with the reset link's token; nothing happens without one or while submit is off. */
    fun resetPassword(token: String?) {
        if (token == null || mutableSubmitEnabled.value != true) return
        mutableResult.value = Result.Loading(null)
        viewModelScope.launch {
            // map { } drops the use case's success value so the event carries Result<Unit>.
            mutableResult.value = authRepository(viewModelScope, ResetPasswordUseCase.Params(token, password)).map { }
        }
    }
}
