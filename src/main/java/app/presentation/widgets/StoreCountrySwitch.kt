package app.presentation.widgets

import com.tortalin.firstluxury.domain.model.StoreCountry

/**
 * After the store country is saved: the store filter narrows to that country's stores, the first
 * of them names the shown country (none matching shows no country), then the results load again.
 */
class StoreCountrySwitch(
    private val viewModel: SearchResultViewModel,
    private val countryCode: String,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // The safe call skips the store update when no filters are set yet.
        viewModel.mutableFilters.value?.selectedStores =
            SearchResultViewModel.storeIdsForCountry(viewModel, countryCode)
        val store = viewModel.stores.find { it.countryCode == countryCode }
        viewModel.mutableCountry.value = store?.let { StoreCountry(it.countryCode, it.country) }
        viewModel.fetchItems()
    }
}
