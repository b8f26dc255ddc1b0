/*
 * Removes one cart item, priced in the given currency, by forwarding both parameters to
 * CartRepository.removeCartItem and returning its CartModel result.
 */
package app.purchase2

import app.domain.interactor.ResultUseCase
import com.tortalin.firstluxury.domain.model.CartItemModel
import com.tortalin.firstluxury.domain.model.CartModel
import javax.inject.Inject
import repository.CartRepository

class CartItemPriceUseCase @Inject constructor(
    private val repository: CartRepository
) : ResultUseCase<CartModel, CartItemPriceUseCase.Params>() {

    data class Params(
        val item: CartItemModel,
        val currency: String
    )

    /**
     * The repository's result is returned as is, with nothing added here.
     */
    override suspend fun execute(params: Params) =
        repository.removeCartItem(params.item,
            params.currency)
}
