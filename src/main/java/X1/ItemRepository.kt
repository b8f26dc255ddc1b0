package X1

import app.api.ApiFailure
import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.android.core.domain.base.entity.then
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel
import repository.ConsignmentRepository

/** One consigned item of the seller, by its id; NotFound when the listings hold none. */
class ItemRepository(
    private val repository: ConsignmentRepository
) : ResultUseCase<ConsignmentItemModel, Long>() {

    override suspend fun execute(params: Long): Result<ConsignmentItemModel> =
        repository.getConsignmentItem(params).then { item -> item?.let { Result.Success(it) } ?: ApiFailure.NotFound }
}
