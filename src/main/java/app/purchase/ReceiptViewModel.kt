package app.purchase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.receipt.ReceiptInteractor
import com.tortalin.firstluxury.domain.model.OrderModel
import kotlinx.coroutines.launch

/**
 * A receipt: the order handed over by the purchase list, or loaded by its id (a push or the
 * payment result), and whether its fee breakdown is open.
 */
class ReceiptViewModel(private val interactor: ReceiptInteractor) : BaseViewModel() {

    val order = MutableLiveData<OrderModel>()

    val feeExpanded = MutableLiveData<Boolean>()

    /** The fee breakdown's state and its toggle under the names the click dispatcher uses. */
    val expanded: LiveData<Boolean> get() = feeExpanded
    val expandEvent: MutableLiveData<Boolean> get() = feeExpanded

    fun onOrderLoad(order: OrderModel) {
        this.order.value = order
    }

    /** An order the server doesn't know leaves the receipt as it was. */
    fun loadOrder(id: Long) {
        viewModelScope.launch {
            interactor(viewModelScope, id).data?.let { order.value = it }
        }
    }

    fun toggleFeeBreakdown() {
        feeExpanded.value = feeExpanded.value != true
    }
}
