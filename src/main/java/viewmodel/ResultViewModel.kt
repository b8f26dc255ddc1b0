package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.receipt.ReceiptLoader
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.OrderModel

/**
 * The order a result screen shows: the one it was handed, or the one it looks up by id.
 */
class ResultViewModel(private val receipt: ReceiptLoader) : BaseViewModel() {

    /** Every result of the lookup (DispatchLambda hands it on too). */
    val results = MutableLiveData<Result<*>>()

    @Suppress("UNCHECKED_CAST")
    val resultFlow: LiveData<Result<OrderModel>> get() = results as LiveData<Result<OrderModel>>

    fun setOrder(order: OrderModel) {
        results.value = Result.Success(order)
    }

    fun setOrderById(id: Long) {
        receipt(viewModelScope, id) { results.value = it }
    }
}
