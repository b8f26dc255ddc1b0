package app.usecase

import app.domain.interactor.ResultUseCase
import app.domain.result.Result
import repository.OfferRepository

class GetItemPriceUseCase(
    private val itemRepository: OfferRepository
) : ResultUseCase<PriceModel?, GetItemPriceUseCase.Params>() {

    override suspend fun execute(params: Params): Result<PriceModel?> {
        // A null country is forwarded as is, and the success value may itself be null.
        return itemRepository.getPublishedItems(params.id, params.country, params.currency)
    }

    data class Params(val id: Long, val country: String?, val currency: String)
}
