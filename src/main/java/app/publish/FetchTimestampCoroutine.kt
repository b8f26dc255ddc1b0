/*
 * Emits the optional loading value, then requests the item price in the selected currency for the
 * id carried by key and emits the returned value.
 */
package app.publish

import androidx.lifecycle.LiveDataScope
import com.tortalin.android.core.domain.base.entity.Result
import app.purchase2.ItemPriceUseCase
import app.ui.utils.CurrencyRegistry
import app.util.scopeOf

class FetchTimestampCoroutine(val input: Result.Loading<*>?, val key: Any?, val viewModel: PublishItemDetailsViewModel) {
    suspend fun invoke(owner: LiveDataScope<Any?>) {
        input?.let { owner.emit(it) }
        // Key must be a non-null Long; null throws NullPointerException and any other type throws
        // ClassCastException.
        val flow = viewModel.listingRepository.execute(
            scopeOf(viewModel),
            ItemPriceUseCase.Params(
                currency = CurrencyRegistry.selectedCurrency.code,
                id = (key as Long?)!!
            )
        )
        owner.emit(flow)
    }
}
