package app.usecase

import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.OfferModel
import repository.OfferRepository

/** Offers a price for an item, in the given currency (POST v1/offers). */
class MakeOfferUseCase(
    private val repository: OfferRepository
) : ResultUseCase<OfferModel, MakeOfferUseCase.Params>() {

    data class Params(val inventoryId: Long, val price: Double, val currency: String)

    override suspend fun execute(params: Params): Result<OfferModel> =
        repository.makeOffer(params.inventoryId, params.price, params.currency)
}
