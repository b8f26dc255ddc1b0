/*
 * Loads a page of offers filtered by a list of statuses, unless the session is a guest. Otherwise
 * status, page and limit go to the repository unchanged, and map applies toList to the returned
 * value.
 */
package app.usecase

import app.api.ApiFailure
import app.database.AuthTokenStore
import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.android.core.domain.base.entity.map
import com.tortalin.firstluxury.domain.model.OfferModel
import com.tortalin.firstluxury.domain.model.OfferStatus
import repository.OfferRepository

class GetOfferByStatusUseCase(
    private val offerRepository: OfferRepository,
    private val connectivity: AuthTokenStore,
) : ResultUseCase<List<OfferModel>, GetOfferByStatusUseCase.GetOfferParams>() {

    /**
     * Each field is forwarded as is; any paging rules for currentPage and limit are left to the
     * repository.
     */
    data class GetOfferParams(
        val status: List<OfferStatus>,
        val currentPage: Int,
        val limit: Int,
    )

    override suspend fun execute(params: GetOfferParams): Result<List<OfferModel>> {
        /**
         * A guest session returns PermissionDenied before any repository call is made.
         */
        if (connectivity.isGuest) return ApiFailure.PermissionDenied
        return offerRepository.getOffersByStatus(params.status, params.currentPage, params.limit)
            .map { it.toList() }
    }
}
