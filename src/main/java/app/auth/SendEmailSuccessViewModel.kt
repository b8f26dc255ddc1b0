/*
 * Resends the password-reset e-mail and reports progress through a one-shot event.
 */
package app.auth

import app.base.BaseViewModel
import app.base.SingleLiveEvent
import com.tortalin.android.core.domain.base.entity.Result
import b2.RequestPasswordResetUseCase
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SendEmailSuccessViewModel(
    val repository: RequestPasswordResetUseCase
) : BaseViewModel() {

    val mutableResult = SingleLiveEvent<Result<Unit>>()
    val result = mutableResult

    /** Sends the reset e-mail again; without an e-mail nothing is sent. */
    fun resendEmail(email: String?) {
        if (email == null) return
        // Loading is set before the launch so the screen can show progress until the use case's
        // result replaces it.
        result.value = Result.Loading(null)
        viewModelScope.launch { result.value = repository(viewModelScope, email) }
    }
}
