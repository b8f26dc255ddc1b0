/*
 * Fills a LiveData scope in order: first an optional Success passed in, then the result of the
 * view model's cart price use case, which runs without parameters.
 */
package app.cart

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope
import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result

class CartSwitchMapFlow(private val source: Result.Success<ResultItem>?, private val value: Any?, private val viewModel: CartViewModel) {
    suspend fun invoke (scope: LiveDataScope<Either<Failure, ResultItem>>) {
        // Emit the initial value first, if one was given
        if (source != null) {
            scope.emit(source)
        }
        // Observers see the fresh price result replace any earlier emitted value.
        scope.emit(viewModel.cartPriceUseCase.invoke(viewModel.viewModelScope, ResultUseCase.NoParams()))
    }
}
