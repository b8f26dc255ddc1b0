package app.purchase2

import app.domain.interactor.ResultUseCase
import com.tortalin.firstluxury.domain.model.CartModel
import javax.inject.Inject
import repository.CartRepository

class ItemPriceUseCase @Inject constructor(
    private val repository: CartRepository
) : ResultUseCase<CartModel, ItemPriceUseCase.Params>() {

    /**
     * Passes the item id and currency straight to addToCart and returns its result unchanged.
     */
    data class Params(
        val id: Long, val currency: String
    )

    override suspend fun execute(params: Params) =
        repository.addToCart(params.id, params.currency )

}
