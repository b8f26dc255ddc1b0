package app.receipt

import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.OrderModel
import repository.ReceiptRepository

/** One order by its id, for its receipt (GET v2/orders filtered by id); null when none matches. */
class ReceiptLoader(
    private val repository: ReceiptRepository
) : ResultUseCase<OrderModel?, Long>() {

    override suspend fun execute(params: Long): Result<OrderModel?> = repository.getOrder(params)
}
