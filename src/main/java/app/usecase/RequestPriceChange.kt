package app.usecase

import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.PriceChangeModel
import repository.OfferRepository

/**
 * Asks for a listed item's prices to change (POST /v1/price-changes): the inventory id, the new
 * take-back price and the new minimum offer (null when offers below the price are not taken).
 */
class RequestPriceChange(
    private val repository: OfferRepository
) : ResultUseCase<PriceChangeModel, ResultUseCase.Params3<Long, Double, Double?>>() {

    override suspend fun execute(params: Params3<Long, Double, Double?>): Result<PriceChangeModel> =
        repository.recordPriceChange(params.p0, params.p1, params.p2)
}
