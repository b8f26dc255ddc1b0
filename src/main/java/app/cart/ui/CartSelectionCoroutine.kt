/*
 * Runs one pricing pass inside a liveData block. It may first emit a loading result, then reads
 * the view model's current cart and keeps only the items whose ids are in selectedItemIds. It
 * passes them, with the cart's location, delivery and payment method, to the view model's delivery
 * options use case and emits the returned result.
 */
package app.cart.ui

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope
import app.purchase2.CreateOrderUseCase
import com.tortalin.firstluxury.domain.model.CheckoutResultModel
import com.tortalin.android.core.domain.base.entity.Result

class CartSelectionCoroutine(
    private val loading: Result.Loading<CheckoutResultModel>?,
    private val viewModel: CheckoutViewModel,
    private val collector: LiveDataScope<Result<CheckoutResultModel>?>
) {

    suspend fun run(
        source: Any?
    ) {
        // emit the loading state before the price is calculated
        if (loading != null) {
            collector.emit(loading)
        }
        // Reads the cart from the view model's current Result; this is null when no result is set
        // yet or the result carries no cart.
        val cart = viewModel.cart.value?.value
        // No loaded cart clears the loading state without pricing.
        if (cart == null) {
            collector.emit(null)
            return
        }
        // No items prices an empty selection.
        val selectedItems = cart.items.filter {
            viewModel.selectedItemIds.contains(it.id)
        }
        val response = viewModel.deliveryOptionsUseCase(
            viewModel.viewModelScope,
            CreateOrderUseCase.Params(
                items = selectedItems,
                currency = viewModel.currency,
                countryCode = cart.countryCode!!,
                city = cart.cityName,
                deliveryMethod = cart.deliveryMethod!!,
                paymentMethod = cart.paymentMethod
            )
        )
        // Emits whatever Result the use case returns, which takes the place of the loading state
        // for observers.
        collector.emit(response)
    }
}
