package app.auth

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that sends the entered e-mail and posts the result to
 * [ForgotPasswordViewModel.sendResultState].
 */
class SendEmailContinuation(
    private val viewModel: ForgotPasswordViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The result is posted as returned, with no loading state posted before it.
        viewModel.sendResultState.setValue(
            viewModel.repository.invoke(viewModel.viewModelScope, viewModel.email),
        )
    }
}
