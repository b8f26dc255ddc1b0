package Z1

import app.domain.interactor.UseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.OrderModel
import repository.OrderRepository

/** The orders paid by bank transfer, for the shop's pending-payment banner. */
class GetActiveStoreBoundSessionUseCase(
    private val repository: OrderRepository
) : UseCase<Result<List<OrderModel>>, UseCase.UseCaseNoParams>() {

    override suspend fun execute(params: UseCaseNoParams): Result<List<OrderModel>> =
        repository.getPendingBankTransferOrder()
}
