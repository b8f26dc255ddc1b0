package app.usecase

import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.ConsignmentModel
import repository.ConsignmentRepository

/**
 * Answers the price the staff suggested for a pending item (PUT /v1/consignments/{id}): the
 * consignment id, the item id, then 1 to accept or -1 to reject.
 */
class AnswerSuggestedPrice(
    private val repository: ConsignmentRepository
) : ResultUseCase<ConsignmentModel, ResultUseCase.Params3<Long, Long, Int>>() {

    override suspend fun execute(params: Params3<Long, Long, Int>): Result<ConsignmentModel> =
        repository.updateSuggestedPrice(params.p0, params.p1, params.p2)
}
