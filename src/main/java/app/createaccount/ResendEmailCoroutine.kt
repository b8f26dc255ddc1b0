package app.createaccount

import com.tortalin.android.core.domain.base.entity.Result
import b2.VerifyTokenUseCase
import androidx.lifecycle.viewModelScope

class ResendEmailCoroutine(
        val viewModel: CreateAccountDoneViewModel,
        val email: String) {

    suspend fun run() {
        // Posts a Loading result before the request, then the request's own result.
        viewModel.resultData.value = Result.Loading(null)
        val result = viewModel.repository(viewModel.viewModelScope,
                VerifyTokenUseCase.Params(email, null))

        viewModel.resultData.value = result
    }
}
