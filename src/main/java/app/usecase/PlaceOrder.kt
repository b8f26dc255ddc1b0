/*
 * Asks the cart repository for a cart price from a currency, the items and optional country,
 * delivery, payment and city choices.
 */
package app.usecase

import app.domain.interactor.ResultUseCase
import com.tortalin.firstluxury.domain.model.CartItemModel
import com.tortalin.firstluxury.domain.model.CartPriceModel
import repository.CartRepository

class PlaceOrder(private val repository: CartRepository) : ResultUseCase<CartPriceModel, PlaceOrder.Params>() {
    data class Params(
        val currency: String,
        val items: List<CartItemModel>,
        val countryCode: String?,
        val deliveryMethod: String?,
        val paymentMethod: String?,
        val cityName: String?
    )

    /**
     * The repository takes the payment method before the country code, unlike the order in Params,
     * so keep this argument order when editing.
     */
    override suspend fun execute(params: Params) =
        repository.getCartPrice(
            params.currency, params.items, params.paymentMethod, params.countryCode,
            params.deliveryMethod, params.cityName
        )
}
