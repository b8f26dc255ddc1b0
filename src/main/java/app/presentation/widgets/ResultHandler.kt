package app.presentation.widgets

import app.ui.utils.CurrencyRegistry
import com.tortalin.android.core.domain.base.entity.Result

/**
 * Takes the answer to a currency change on the search results: the saved currency becomes the
 * shown one and the results are loaded again in it. A failure changes nothing.
 */
class ResultHandler(private val viewModel: SearchResultViewModel) : (Result<String>) -> Unit {
    override fun invoke(result: Result<String>) {
        val currency = (result as? Result.Success)?.data ?: return
        CurrencyRegistry.selectCurrency(currency)
        viewModel.mutableQuery.value = currency
        viewModel.fetchItems()
    }
}
