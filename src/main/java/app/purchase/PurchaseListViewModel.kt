/*
 * Holds the order list state for one status filter. The pager writes each page result into
 * pagedItems, which the fragment observes, and the first page is requested once when the view
 * model is created.
 */
package app.purchase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.tortalin.android.core.domain.base.entity.Result
import app.ui.utils.PaginationLoader
import app.usecase.OrdersUseCase
import com.tortalin.firstluxury.domain.model.OrderModel
import com.tortalin.firstluxury.domain.model.OrderStatus
import kotlinx.coroutines.launch

class PurchaseListViewModel(
    val status: List<OrderStatus>,
    private val repository: OrdersUseCase
) : BaseViewModel() {

    val pagedItems = MutableLiveData<Result<List<OrderModel>>>()

    internal val pager =
        PaginationLoader(
            pagedItems
        ) { ps: Int, page: Int -> repository(viewModelScope, OrdersUseCase.Params(status, ps, page)) }

    init {
        viewModelScope.launch {
            pager.loadFirstPage()
        }
    }

}
