/*
 * Resends the activation e-mail to the address currently held by CreateAccountViewModel, without
 * using the request's result.
 */
package app.createaccount

import androidx.lifecycle.viewModelScope
import b2.VerifyTokenUseCase

class ResendActiveEmailCoroutine(val viewModel: CreateAccountViewModel) {

  suspend fun run() {
    viewModel.resendRepository(viewModel.viewModelScope,
                               VerifyTokenUseCase.Params(viewModel.email, null))
  }
}
