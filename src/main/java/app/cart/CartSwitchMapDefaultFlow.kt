/*
 * Provides a LiveData builder block that emits the view model's cart use case result, converted to
 * the selected currency, after an optional value held in source.
 */
package app.cart

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope
import app.purchase2.ConvertCurrencyUseCase
import app.ui.utils.CurrencyRegistry

class CartSwitchMapDefaultFlow(private val value: Any?, private val viewModel: CartViewModel) {
    // Default initial value: nothing is emitted before the use case result
    private val source: Either<Failure, ResultCart?>? = null

    suspend fun invoke (scope: LiveDataScope<Either<Failure, ResultCart?>>) {
        if (source != null) {
            scope.emit(source)
        }
        // The currency code is read on each invoke, so every run uses the current selection.
        scope.emit(viewModel.cartUseCase.invoke(viewModel.viewModelScope, ConvertCurrencyUseCase.Params(CurrencyRegistry.selectedCurrency.code)))
    }
}
