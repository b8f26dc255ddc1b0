package app.cart.ui

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope
import app.purchase2.CreateOrderUseCase
import com.tortalin.firstluxury.domain.model.CartPriceModel
import com.tortalin.android.core.domain.base.entity.Result

class CartSelectionCoroutine(
    private val loading: Result.Loading<CartPriceModel>?,
    private val viewModel: CheckoutViewModel,
    private val collector: LiveDataScope<Result<CartPriceModel>?>
) {

    suspend fun run(
        source: Any?
    ) {
        // emit the loading state before the price is calculated
        if (loading != null) {
            collector.emit(loading)
        }
        // Uses the cart as it is when triggered. countryCode, deliveryMethod and paymentMethod
        // must be non-null or the !! throws, so trigger only after the cart has loaded.
        val cart = viewModel.cart.value?.value
        // No items, or no loaded cart, prices an empty selection.
        val selectedItems = cart?.items?.filter {
            viewModel.selectedItemIds.contains(it.id)
        } ?: emptyList()
        val response = viewModel.deliveryOptionsUseCase.execute(
            viewModel.viewModelScope,
            CreateOrderUseCase.Params(
                selectedItems = selectedItems,
                currency = viewModel.currency,
                destinationCountryCode = cart?.countryCode!!,
                destinationSubdistrict = cart?.cityName,
                deliveryMethodType = cart?.deliveryMethod!!,
                paymentMethodType = cart?.paymentMethod!!
            )
        )
        collector.emit(response)
    }
}
