/*
 * Returns the getOffersByUser Result for the given Long id, with no mapping.
 */
package app.usecase

import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.OfferModel
import repository.OfferRepository

class GetOfferByIdUseCase(
    private val offerRepository: OfferRepository
) : ResultUseCase<List<OfferModel>, Long>() {

    override suspend fun execute(params: Long): Result<List<OfferModel>> {
        return offerRepository.getOffersByUser(params)
    }
}
