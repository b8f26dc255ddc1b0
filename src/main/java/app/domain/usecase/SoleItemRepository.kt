/*
 * Passes the page and page size to OfferRepository.getSoldItem and returns its Result, with the
 * list made non-null.
 */
package app.domain.usecase

import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.android.core.domain.base.entity.map
import com.tortalin.firstluxury.domain.model.PublishItemModel
import repository.OfferRepository

/** One page of the seller's sold items (GET /v2/orders/sold-items). */
class SoleItemRepository(
    private val repository: OfferRepository
) : ResultUseCase<List<PublishItemModel>, SoleItemRepository.Params>() {

    data class Params(val page: Int, val pageSize: Int)

    /**
     * map swaps a null list for an empty one, so callers get no items rather than null.
     */
    override suspend fun execute(params: Params): Result<List<PublishItemModel>> =
        repository.getSoldItem(params.page, params.pageSize).map { it ?: emptyList() }
}
