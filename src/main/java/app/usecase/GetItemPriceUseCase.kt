/*
 * Fetches recommended items through getRecommended for an item id, an optional country and a
 * currency. A successful Result may hold a null list.
 */
package app.usecase

import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.PublishItemModel
import repository.OfferRepository

class GetItemPriceUseCase(
    private val itemRepository: OfferRepository
) : ResultUseCase<List<PublishItemModel>?, GetItemPriceUseCase.Params>() {

    override suspend fun execute(params: Params): Result<List<PublishItemModel>?> {
        return itemRepository.getRecommended(params.id, params.country, params.currency)
    }

    /**
     * country is nullable and is passed on unchanged.
     */
    data class Params(val id: Long, val country: String?, val currency: String)
}
