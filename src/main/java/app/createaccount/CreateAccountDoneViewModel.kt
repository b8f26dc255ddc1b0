/*
 * Backs the screen shown after sign-up, resending the activation e-mail through the verify-token
 * use case and delivering the loading state and result once each to observers.
 */
package app.createaccount

import app.base.BaseViewModel
import app.base.SingleLiveEvent
import com.tortalin.android.core.domain.base.entity.Result
import b2.VerifyTokenUseCase
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CreateAccountDoneViewModel(val repository: VerifyTokenUseCase) : BaseViewModel() {
  val resultData = SingleLiveEvent<Result<Unit>>()
  /**
   * The same object as resultData, not a read-only copy.
   */
  val result = resultData

  /** Sends the activation e-mail again; without an e-mail nothing is sent. */
  fun resendEmail(email: String?) {
    if (email != null) viewModelScope.launch { ResendEmailCoroutine(this@CreateAccountDoneViewModel, email).run() }
  }
}
