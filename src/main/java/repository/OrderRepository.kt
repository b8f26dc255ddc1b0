package repository

import base.BaseRepository
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.OrderModel
import com.tortalin.firstluxury.domain.model.OrderStatus

abstract class OrderRepository : BaseRepository(0) {

    /**
     * Results are filtered by any of the given statuses and paged by page and pageSize.
     */
    abstract suspend fun getPurchases(statuses: List<OrderStatus>, page: Int, pageSize: Int): Result<List<OrderModel>>
    abstract suspend fun getOrder(orderId: Long): Result<OrderModel>
    abstract suspend fun getAbandonedCarts(): Result<List<OrderModel>>

}
