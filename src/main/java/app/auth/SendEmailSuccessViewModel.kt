package app.auth

import app.base.BaseViewModel
import app.base.SingleLiveEvent
import com.tortalin.android.core.domain.base.entity.Result
import b2.RequestPasswordResetUseCase

class SendEmailSuccessViewModel(
    val repository: RequestPasswordResetUseCase
) : BaseViewModel() {

    val mutableResult = SingleLiveEvent<Result<Unit>>()
    /**
     * result is the same mutable instance, so callers can assign its value directly.
     */
    val result = mutableResult
}
