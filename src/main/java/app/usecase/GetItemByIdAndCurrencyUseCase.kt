package app.usecase

import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.PublishItemModel as ItemModel
import repository.OfferRepository

class GetItemByIdAndCurrencyUseCase(
    private val itemRepository: OfferRepository
) : ResultUseCase<ItemModel, GetItemByIdAndCurrencyUseCase.GetItemByIdAndCurrencyParams>() {

    override suspend fun execute(params: GetItemByIdAndCurrencyParams): Result<ItemModel> {
        // id and currency are forwarded in that order to getItem, and the Result is not
        // mapped.
        return itemRepository.getItem(params.id, params.currency)
    }

    data class GetItemByIdAndCurrencyParams(
        val currency: String,
        val id: Long
    )
}
