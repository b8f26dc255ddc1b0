/*
 * Holds the forgot-password state: send posts a Loading result to sendResultState, then launches
 * SendEmailContinuation, which calls the reset use case with the current email and posts its
 * result.
 */
package app.auth

import androidx.lifecycle.MutableLiveData

import app.base.BaseViewModel
import app.base.SingleLiveEvent

import com.tortalin.android.core.domain.base.entity.Result

import b2.RequestPasswordResetUseCase
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ForgotPasswordViewModel constructor(
    val repository: RequestPasswordResetUseCase,
) : BaseViewModel() {
    private val _emailSent = MutableLiveData<Boolean>().apply { value = false }
    val emailSent: MutableLiveData<Boolean> = _emailSent
    val sendResultState: SingleLiveEvent<Result<Unit>> = SingleLiveEvent()
    /**
     * sendResult refers to the same object as sendResultState, so observers of either see the same
     * events.
     */
    val sendResult: SingleLiveEvent<Result<Unit>> = sendResultState
    var email = ""
        set(value) {
            field = value
        }

    fun send() {
        sendResultState.value = Result.Loading(null)
        viewModelScope.launch(block = SendEmailContinuation(this))
    }
}
