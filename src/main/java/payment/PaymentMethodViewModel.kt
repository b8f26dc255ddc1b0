package payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.purchase2.SelectCountryUseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.CartModel
import com.tortalin.firstluxury.domain.model.PaymentMethodType

/**
 * The payment method picked on SelectPaymentMethodActivity; confirm saves it on the cart
 * (PUT /v2/cart), and results gives the saved cart.
 */
class PaymentMethodViewModel(private val savePaymentMethod: SelectCountryUseCase) : BaseViewModel() {
    private var paymentMethod = PaymentMethodType.NONE
    private val confirmEvent = SingleLiveEvent<Any>()

    val results: LiveData<Result<CartModel>> = confirmEvent.switchMap {
        liveData {
            emit(Result.Loading(null))
            emit(savePaymentMethod(viewModelScope, paymentMethod.term))
        }
    }

    fun setPaymentMethod(type: PaymentMethodType) {
        paymentMethod = type
    }

    /** ToggleListener's name for setPaymentMethod. */
    fun selectPaymentMethod(type: PaymentMethodType) = setPaymentMethod(type)

    fun confirm() {
        confirmEvent.value = null
    }
}
