/*
 * Fetches one consignment by its id through the consignment repository and returns it as a Result,
 * so callers run it like any other result use case.
 */
package V1

import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.android.core.domain.base.entity.map
import com.tortalin.firstluxury.domain.model.ConsignmentModel
import repository.ConsignmentRepository

/** A consignment with its items, by its id (GET /v1/consignments/{id}). */
class HistoryRepository(
    private val repository: ConsignmentRepository
) : ResultUseCase<ConsignmentModel, Long>() {

    /**
     * The id is passed straight to getConsignment, and map { it } leaves the value as it is.
     */
    override suspend fun execute(params: Long): Result<ConsignmentModel> = repository.getConsignment(params).map { it }
}
