/*
 * Emits the optional loading value first so observers see progress, then runs the view model's
 * item repository conversion for the selected currency code and emits its return value; a null
 * input skips the first emission.
 */
package app.publish

import androidx.lifecycle.LiveDataScope
import com.tortalin.android.core.domain.base.entity.Result
import app.purchase2.ConvertCurrencyUseCase
import app.ui.utils.CurrencyRegistry
import app.util.scopeOf

class FetchPriceCoroutine(val input: Result.Loading<*>?, val key: Any?, val viewModel: PublishItemDetailsViewModel) {
    suspend fun invoke(owner: LiveDataScope<Any?>) {
        input?.let { owner.emit(it) }
        val flow = viewModel.itemRepository.execute(
            scopeOf(viewModel),
            ConvertCurrencyUseCase.Params(CurrencyRegistry.selectedCurrency.code)
        )
        owner.emit(flow)
    }
}
