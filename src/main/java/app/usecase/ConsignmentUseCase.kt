/*
 * Passes the listing type and paging values straight to the repository and returns its result
 * unchanged.
 */
package app.usecase

import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel
import com.tortalin.firstluxury.domain.model.ListingType
import repository.ConsignmentRepository

/** One page of the seller's listings of one type (GET /v2/listings). */
class ConsignmentUseCase(
    private val repository: ConsignmentRepository
) : ResultUseCase<List<ConsignmentItemModel>, ConsignmentUseCase.Params>() {

    /**
     * Without page or pageSize, the request asks for page 1 with 20 items.
     */
    data class Params(val listingType: ListingType, val page: Int = 1, val pageSize: Int = 20)

    override suspend fun execute(params: Params): Result<List<ConsignmentItemModel>> =
        repository.getConsignmentItemsByType(params.listingType, params.page, params.pageSize)
}
