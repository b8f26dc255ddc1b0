package app.auth

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

import com.tortalin.android.core.domain.base.entity.Result

import b2.LoginUseCase

/**
 * Coroutine body of the login: posts a loading state, then the result of the
 * login call, to [LoginViewModel.result].
 */
class LoginContinuation(
    private val viewModel: LoginViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is posted first so observers can show progress; the login result replaces it
        // when invoke returns.
        viewModel.result.value = Result.Loading(null)
        viewModel.result.setValue(
            viewModel.repository.invoke(
                scope = viewModel.viewModelScope,
                params =
                    LoginUseCase.Params(
                        email = viewModel.email,
                        password = viewModel.password,
                    ),
            ),
        )
    }
}
