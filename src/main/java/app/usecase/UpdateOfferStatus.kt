/*
 * Sets an offer's status through the offer repository.
 */
package app.usecase

import app.domain.interactor.ResultUseCase
import com.tortalin.firstluxury.domain.model.OfferModel
import com.tortalin.firstluxury.domain.model.OfferStatus
import repository.OfferRepository

class UpdateOfferStatus(private val repository: OfferRepository) :
    ResultUseCase<OfferModel?, ResultUseCase.Params3<Long, OfferStatus, Long>>() {
    /**
     * Params3 holds (p0, status p1, p2), but the repository receives p0, then p2, then the status
     * p1.
     */
    override suspend fun execute(params: Params3<Long, OfferStatus, Long>) =
    repository.updateOfferStatus(params.p0, params.p2, params.p1)
}
