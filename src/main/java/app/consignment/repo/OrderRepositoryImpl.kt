package app.consignment.repo

import android.text.TextUtils
import app.api.ApiService
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.data.api.dto.OrderApiDto
import com.tortalin.firstluxury.domain.model.OrderItemModel
import com.tortalin.firstluxury.domain.model.OrderModel
import com.tortalin.firstluxury.domain.model.OrderStatus
import com.tortalin.firstluxury.domain.model.OrderType
import com.tortalin.firstluxury.domain.model.PaymentMethodType
import repository.OrderRepository
import app.consignment.repo.ModelMapper as DtoMapper

class OrderRepositoryImpl(
    private val api: ApiService,
) : OrderRepository() {
    override suspend fun getPurchases(
        statuses: List<OrderStatus>,
        page: Int,
        limit: Int,
    ): Result<List<OrderModel>> {
        // The "f" entry is a JSON string built by hand. For example, statuses whose status values
        // are a and b give {"status__in": ["a","b"]}, and an empty list gives an empty array.
        val query = hashMapOf<String?, Any?>(
            "s" to "created_at",
            "o" to "DESC",
            "p" to page,
            "l" to limit,
            "f" to "{\"status__in\": [${TextUtils.join(",", statuses.map { "\"${it.status}\"" })}]}",
        )
        // If the payload or its inner data list is null, the elvis return exits early with
        // Success(emptyList()) instead of mapping.
        return when (val value = api.getOrders(query)) {
            is Result.Success -> Result.Success(data = toDomainList(value.data?.data ?: return Result.Success(emptyList())))
            else -> value as Result.Failure
        }
    }

    override suspend fun getOrder(id: Long): Result<OrderModel?> {
        // Use the orders list endpoint with filter f={"orders.id":{id}}
        val query = hashMapOf<String?, Any?>("f" to """{"orders.id": $id}""")
        return when (val value = api.getOrders(query)) {
            is Result.Success -> {
                // Only the first matching order is mapped. A null or empty list gives
                // Success(null), not a failure, so callers must handle a missing order themselves.
                val orders = value.data?.data
                val order = if (orders.isNullOrEmpty()) null else toDomain(orders.first())
                Result.Success(order)
            }
            else -> value as Result.Failure
        }
    }

    /**
     * Filters only on payment_method "transfer" and sends no "p" or "l" entries, so every matching
     * order the endpoint returns is mapped.
     */
    override suspend fun getPendingBankTransferOrder(): Result<List<OrderModel>> {
        val params = hashMapOf<String?, Any?>(
            "f" to "{\"payment_method\": \"transfer\"}",
        )

        return when(val r = api.getOrders(params)) {
            is Result.Success -> Result.Success(toDomainList(r.data?.data ?: return Result.Success(emptyList())))
            else -> r as Result.Failure
        }
    }

    /**
     * paymentMethod is resolved through PaymentMethodType.NONE.getType from paymentType, and
     * status is derived from both the status and the deliveryStatus fields, so a change to either
     * server field can alter the domain status.
     */
    override fun toDomain(networkDto: OrderApiDto): OrderModel {
        // For each item, a missing inventory yields empty model and brand strings and a null
        // location. The thumbnail prefers the first asset's normalThumbnailUrl, falls back to that
        // asset's url, and is null when there are no assets. Items are copied into a mutable list,
        // while a null history stays null.
        return OrderModel(
            address = networkDto.address,
            countryCode = networkDto.countryCode,
            deliveryFee = networkDto.deliveryFee,
            deliveryMethod = networkDto.deliveryMethod,
            paymentExpireAt = networkDto.paymentExpireAt,
            paymentFee = networkDto.paymentFee,
            id = networkDto.id,
            paymentId = networkDto.paymentId,
            paymentMethod = PaymentMethodType.NONE.getType(networkDto.paymentType),
            pickupTimeFrom = networkDto.pickupTimeFrom,
            pickupTimeTo = networkDto.pickupTimeTo,
            postalCode = networkDto.postalCode,
            receiptNumber = networkDto.receiptNumber,
            pickupDate = networkDto.pickupDate,
            status = OrderStatus.fromServerData(networkDto.status, networkDto.deliveryStatus),
            subtotal = networkDto.subtotal,
            totalAmount = networkDto.totalAmount,
            updatedAt = networkDto.updatedAt,
            createdAt = networkDto.createdAt,
            userId = networkDto.userId,
            items = networkDto.items.map { orderItem ->
                OrderItemModel(
                    id = orderItem.id,
                    offerId = orderItem.offerId,
                    sellingPrice = orderItem.sellingPrice,
                    model = orderItem.inventory?.model ?: "",
                    brand = orderItem.inventory?.brand ?: "",
                    thumb = orderItem.inventory?.assets?.firstOrNull()
                        ?.normalThumbnailUrl
                        ?: orderItem.inventory?.assets?.firstOrNull()?.url,
                    location = orderItem.inventory?.let { DtoMapper.toStoreModel(it.location) },
                    currency = orderItem.currency,
                )
            }.toMutableList(),
            history = networkDto.history?.map { DtoMapper.toHistoryItemModel(it) },
            type = OrderType.fromServer(networkDto.type),
            formUrl = networkDto.formUrl,
            currency = networkDto.currency,
        )
    }
}
