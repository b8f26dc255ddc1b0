package app.createaccount

import app.base.BaseViewModel
import app.base.SingleLiveEvent
import com.tortalin.android.core.domain.base.entity.Result
import b2.VerifyTokenUseCase

class CreateAccountDoneViewModel(val repository: VerifyTokenUseCase) : BaseViewModel() {
  val resultData = SingleLiveEvent<Result<Unit>>()
  /**
   * Same instance as resultData under a second name.
   */
  val result = resultData
}
