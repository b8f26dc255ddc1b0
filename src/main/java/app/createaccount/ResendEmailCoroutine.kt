package app.createaccount

import state.Result
import b2.VerifyTokenUseCase
import androidx.lifecycle.viewModelScope

class ResendEmailCoroutine(
        val viewModel: CreateAccountDoneViewModel,
        val email: String) {

    suspend fun run() {
        // Posts a CartEventSource result before the request, then the request's own result.
        viewModel.resultData.value = Result.CartEventSource(null)
        val result = viewModel.repository(viewModel.viewModelScope,
                VerifyTokenUseCase.VerifyTokenParams(email, null))

        viewModel.resultData.value = result
    }
}
