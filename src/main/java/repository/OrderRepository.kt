/*
 * Abstract contract for reading orders: status-filtered pages of purchases, a single order and
 * pending bank-transfer orders.
 */
package repository

import base.BaseRepository
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.data.api.dto.OrderApiDto
import com.tortalin.firstluxury.domain.model.OrderModel
import com.tortalin.firstluxury.domain.model.OrderStatus

abstract class OrderRepository : BaseRepository(0) {

    abstract suspend fun getPurchases(statuses: List<OrderStatus>, page: Int, pageSize: Int): Result<List<OrderModel>>
    /**
     * The Result may hold null instead of an order.
     */
    abstract suspend fun getOrder(orderId: Long): Result<OrderModel?>
    abstract suspend fun getPendingBankTransferOrder(): Result<List<OrderModel>>
    abstract fun toDomain(networkDto: OrderApiDto): OrderModel

    fun toDomainList(list: List<OrderApiDto>): List<OrderModel> = list.map { toDomain(it) }
}
