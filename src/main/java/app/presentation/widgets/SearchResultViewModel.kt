/*
 * Holds the state of the search result screen. On creation it loads the store country, the value
 * from query and the stores, builds the initial filters from the passed filter string, gender and
 * keyword, and then fetches items. Results reach mutableItems in one of two ways: a price lookup
 * for a single given item, which switches off paging, or PaginationLoader, whose page callback
 * reads the current filters, the selected currency and searchKey each time it runs. Every keyword
 * fetch also saves the keyword as a recent search and restarts the first-page load in debounceJob,
 * which onCleared cancels.
 */
package app.presentation.widgets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.android.core.domain.base.entity.map
import app.domain.interactor.UseCase.UseCaseNoParams
import app.domain.search.SearchItemsUseCase
import app.domain.search.SearchItemsUseCase.SearchItemsParams
import b2.RevokeTokenUseCase as GetUserSearchCategory
import b2.SetPreferredCurrencyUseCase as GetUserSearchFilters
import app.domain.usecase.GetUserSearchRegion
import b2.GetUserStoreCountry
import app.base.BaseViewModel
import app.ui.utils.CurrencyRegistry
import app.ui.utils.PaginationLoader
import app.usecase.GetItemPriceUseCase
import app.usecase.GetItemPriceUseCase.Params as GetItemPriceParams
import app.usecase.GetStoresUseCase
import com.tortalin.firstluxury.domain.model.FiltersModel
import com.tortalin.firstluxury.domain.model.PublishItemModel
import com.tortalin.firstluxury.domain.model.StoreCountry
import com.tortalin.firstluxury.domain.model.StoreModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import repository.RecentSearchRepository

class SearchResultViewModel(
    filters: String?,
    genders: String?,
    var searchKey: String,
    private val searchItem: PublishItemModel?,
    private val searchItems: SearchItemsUseCase,
    private val countries: GetUserStoreCountry,
    private val query: GetUserSearchRegion,
    val filtersUseCase: GetUserSearchFilters,
    val categoriesUseCase: GetUserSearchCategory,
    private val getStores: GetStoresUseCase,
    private val getRelatedResult: GetItemPriceUseCase,
    private val recentSearches: RecentSearchRepository,
) : BaseViewModel() {

    /**
     * Both the paginator and the price-lookup path in fetchItems post into this same LiveData.
     */
    val mutableItems = MutableLiveData<Result<List<PublishItemModel>>>()
    val items: LiveData<Result<List<PublishItemModel>>> = mutableItems
    val mutableCountry = MutableLiveData<StoreCountry?>()

    val country: LiveData<StoreCountry?> = mutableCountry

    val mutableQuery = MutableLiveData<String?>()
    val searchQuery: LiveData<String?> = mutableQuery

    val mutableFilters = MutableLiveData<FiltersModel?>()
    val filterOptions: LiveData<FiltersModel?> = mutableFilters
    var stores: List<StoreModel> = emptyList()

    private var debounceJob: Job? = null
    /**
     * The filters are read when each page is requested, not when the paginator is built, so any
     * change to mutableFilters applies to the next page loaded. Unset filter fields are passed as
     * null, and deal defaults to false.
     */
    internal val paginator = PaginationLoader(mutableItems) { page, pageLoadSize ->
        val currentFilter = filterOptions.value
        Result.Success(
            searchItems(
                viewModelScope, SearchItemsParams(
                    currentFilter?.selectedCategories,
                    currentFilter?.selectedColors,
                    currentFilter?.selectedGenders,
                    currentFilter?.selectedBrands,
                    currentFilter?.selectedStores,
                    CurrencyRegistry.selectedCurrency.code,
                    currentFilter?.deal ?: false,
                    currentFilter?.minPrice,
                    currentFilter?.maxPrice,
                    keyword = searchKey,
                    page,
                    pageLoadSize
                )
            )
        )
    }

    /**
     * The order of steps matters here: getStoreId needs both the country and the loaded stores,
     * and fetchItems needs the filters and currency set before the first page is requested.
     */
    init {
        viewModelScope.launch {
            val country = this@SearchResultViewModel.countries(viewModelScope, UseCaseNoParams())
            mutableCountry.postValue(country)
            val searchQuery = this@SearchResultViewModel.query(viewModelScope, UseCaseNoParams())
            mutableQuery.postValue(searchQuery)
            // The currency is selected before fetchItems runs, so the first request already
            // carries its code.
            CurrencyRegistry.selectCurrency(searchQuery)

            // The stores must be assigned before getStoreId below, because it filters this list.
            stores = getStores(viewModelScope, UseCaseNoParams())

            // each source that contributes to the initial filters sets its own bit in modes
            val states = FiltersModel()
            // For example, "category=shoes,bags" splits into ["category", "shoes,bags"], which
            // adds "shoes" and "bags" and sets 0x10. A string with no "=" gives no values but
            // still sets the key's bit. Only the part after the first "=" is read.
            filters?.let { queryString ->
                val queries = queryString.split("=")
                val first = queries[0]
                val values = queries.getOrNull(1)?.split(",").orEmpty()
                when (first) {
                    "category" -> {
                        states.selectedCategories.addAll(values)
                        states.modes = states.modes or 0x10
                    }

                    "brand" -> {
                        states.selectedBrands.addAll(values)
                        states.modes = states.modes or 8
                    }

                    "deal" -> {
                        // Only the exact text "true" enables deal; any other value, or none, sets
                        // it to false.
                        states.deal = queries.getOrNull(1) == "true"
                        states.modes = states.modes or 0x80
                    }
                }
                // This bit is set for any filter string that is passed, including one with an
                // unknown key.
                states.modes = states.modes or 0x40
            }

            genders?.let { genderValue ->
                states.selectedGenders.add(genderValue)
                states.modes = states.modes or 0x20
            }

            // searchKey is non-null, so this only checks for blank text; a keyword of whitespace
            // alone sets no bit.
            if (!searchKey.isNullOrBlank()) {
                states.modes = states.modes or 2
            }

            // preselect the stores of the user's country
            states.selectedStores = getStoreId(country?.countryCode)
            // This bit is set even when the country is null and selectedStores is empty.
            states.modes = states.modes or 0x100

            if (searchItem != null) {
                states.modes = states.modes or 4
            }

            // This uses setValue rather than postValue because viewModelScope runs on the main
            // thread, so filterOptions already holds the filters when fetchItems requests the
            // first page.
            mutableFilters.value = states

            fetchItems()
        }
    }

    /**
     * For example, if stores with ids 3 and 7 have country code "GB", the call returns ["3", "7"].
     * A null code returns an empty list.
     */
    private fun getStoreId(countryCode: String?): MutableList<String> {
        return if (countryCode != null)
            stores.filter { it.countryCode == countryCode }.map { it.id.toString() }.toMutableList()
        else ArrayList()
    }

    /**
     * When searchItem is present, the item's price lookup fills the list. Otherwise a keyword
     * search loads the first page through the paginator.
     */
    fun fetchItems() {
        searchItem?.let { item ->
            paginator.enabled = false
            getRelatedResult(
                viewModelScope, GetItemPriceParams(
                    item.id,
                    item.location.countryCode, CurrencyRegistry.selectedCurrency.code
                )
            ) {
                // Result.map applies CopyListFunction, so observers receive a mutable copy of the
                // list.
                mutableItems.postValue(it.map(CopyListFunction))
            }
        } ?: run {
            // The keyword is saved on every keyword fetch, including a repeat of the same keyword.
            saveSearch()
            // Cancelling the previous job means only the latest fetch's first-page load keeps
            // running.
            debounceJob?.cancel(CancellationException("Cancel debounce"))
            debounceJob = null
            debounceJob = viewModelScope.launch {
                delay(0)
                paginator.loadFirstPage()
            }
        }
    }

    /**
     * Cancels a pending first-page load when the view model is cleared.
     */
    override fun onCleared() {
        debounceJob?.cancel(CancellationException("Cancel debounce"))
        debounceJob = null
    }

    /** A keyword search becomes the newest recent search. */
    private fun saveSearch() {
        // The keyword is trimmed, so padding is not stored and whitespace-only keywords are
        // skipped. Each entry is stamped with the current epoch milliseconds.
        val keyword = searchKey.trim()
        if (keyword.isNotEmpty()) {
            viewModelScope.launch { recentSearches.saveRecentSearch(System.currentTimeMillis(), keyword) }
        }
    }

    // The names the search result screen and its listeners use.
    val filters: LiveData<FiltersModel?> get() = filterOptions

    /**
     * Reads and writes go straight to searchKey, so a new keyword applies to the next page
     * request.
     */
    var keyword: String by this::searchKey

    /**
     * Each call launches its own coroutine; nothing here stops two page loads from overlapping.
     */
    fun loadNextPage() {
        viewModelScope.launch { LoadNextPageTask(this@SearchResultViewModel).run() }
    }

    /**
     * Exposes getStoreId and fetchItems to callers that hold an instance.
     */
    companion object {
        fun storeIdsForCountry(viewModel: SearchResultViewModel, countryCode: String?) =
            viewModel.getStoreId(countryCode)

        fun fetchItems(viewModel: SearchResultViewModel) = viewModel.fetchItems()
    }

}
