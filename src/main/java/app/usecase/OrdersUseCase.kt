package app.usecase

import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.OrderModel
import com.tortalin.firstluxury.domain.model.OrderStatus
import repository.OrderRepository

/** One page of the user's orders with any of the given statuses (GET v2/orders). */
class OrdersUseCase(
    private val repository: OrderRepository
) : ResultUseCase<List<OrderModel>, OrdersUseCase.Params>() {

    data class Params(val statuses: List<OrderStatus>, val page: Int, val pageSize: Int)

    override suspend fun execute(params: Params): Result<List<OrderModel>> =
        repository.getPurchases(params.statuses, params.page, params.pageSize)
}
