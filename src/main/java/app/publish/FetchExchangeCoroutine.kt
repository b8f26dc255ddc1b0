/*
 * Runs inside a liveData builder: it asks the view model's price-change use case for its inventory
 * item in the currently selected currency and emits whatever execute returns as a single value.
 */
package app.publish

import androidx.lifecycle.LiveDataScope
import app.ui.utils.CurrencyRegistry
import app.usecase.GetItemByIdAndCurrencyUseCase
import app.util.scopeOf

class FetchExchangeCoroutine(val key: Any?, val viewModel: PublishItemDetailsViewModel) {
    suspend fun invoke(owner: LiveDataScope<Any?>) {
        val flow = viewModel.priceChangeUseCase.execute(
            scopeOf(viewModel),
            GetItemByIdAndCurrencyUseCase.GetItemByIdAndCurrencyParams(
                CurrencyRegistry.selectedCurrency.code,
                viewModel.inventoryId
            )
        )
        owner.emit(flow)
    }
}
