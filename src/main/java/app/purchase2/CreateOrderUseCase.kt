/*
 * Places an order by passing the cart items, currency, destination country and city, delivery
 * method and payment method to CartRepository.checkout, and returns its CheckoutResultModel result
 * unchanged.
 */
package app.purchase2

import app.domain.interactor.ResultUseCase
import com.tortalin.firstluxury.domain.model.CartItemModel
import com.tortalin.firstluxury.domain.model.CheckoutResultModel
import com.tortalin.firstluxury.domain.model.PaymentMethodType
import javax.inject.Inject
import repository.CartRepository

class CreateOrderUseCase @Inject constructor(
    private val repository: CartRepository
) : ResultUseCase<CheckoutResultModel, CreateOrderUseCase.Params>() {

    /**
     * Only city may be null, and each field is forwarded to checkout in the order it is declared.
     */
    data class Params(
        val items: List<CartItemModel>,
        val currency: String,
        val countryCode: String,
        val city: String?,
        val deliveryMethod: String,
        val paymentMethod: PaymentMethodType
    )

    override suspend fun execute(params: Params) = repository.checkout(
        params.items, params.currency, params.countryCode, params.city, params.deliveryMethod, params.paymentMethod
    )
}
