/*
 * Keeps the watch list's filters and items as LiveData for the screen. On creation it loads the
 * filters for the selected currency. It then either shows an empty list for default filters or
 * loads the first page through a paginator. setFilters saves new filters and repeats that step.
 */
package app.watchlist.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiFailure
import app.base.BaseViewModel
import com.tortalin.android.core.domain.base.entity.Result
import app.ui.utils.CurrencyRegistry
import app.ui.utils.PaginationLoader
import app.usecase.GetFiltersUseCase
import app.usecase.GetWatchListUseCase
import app.usecase.SetFiltersUseCase
import com.tortalin.firstluxury.domain.model.FiltersModel
import com.tortalin.firstluxury.domain.model.PublishItemModel
import kotlinx.coroutines.launch

class WatchListViewModel(
    private val watchListUseCase: GetWatchListUseCase,
    private val getFiltersUseCase: GetFiltersUseCase,
    private val setFiltersUseCase: SetFiltersUseCase,
) : BaseViewModel() {

    val filtersState = MutableLiveData<Result<FiltersModel>>()
    val filters get() = filtersState

    val watchListState = MutableLiveData<Result<List<PublishItemModel>>>()
    val watchListLiveData get() = watchListState

    fun loadNextPage() = viewModelScope.launch {
        paginator.loadNextPage()
    }

    /**
     * Runs for each page request and reads filtersState at that moment, so a load needs filters
     * with data already set or the !! throws; a null filter currency falls back to the selected
     * currency.
     */
    private val paginator = PaginationLoader(watchListLiveData) { page, pageSize ->
        val filters = filtersState.value!!.data!!
        Result.Success(
            watchListUseCase(
                viewModelScope,
                GetWatchListUseCase.Params(
                    categories = filters.selectedCategories,
                    colors = filters.selectedColors,
                    genders = filters.selectedGenders,
                    brands = filters.selectedBrands,
                    companies = filters.selectedStores,
                    currency = filters.currency ?: CurrencyRegistry.selectedCurrency.code,
                    minPrice = filters.minPrice,
                    maxPrice = filters.maxPrice,
                    page = page,
                    pageSize = pageSize,
                ),
            ),
        )
    }

    /**
     * The filters load first inside the coroutine, so updateWatchList sees their result before any
     * page is requested.
     */
    init {
        viewModelScope.launch {
            val code = CurrencyRegistry.selectedCurrency.code
            filtersState.value = getFiltersUseCase(viewModelScope, GetFiltersUseCase.Params(code))
            updateWatchList()
        }
    }

    fun setFilters(filters: FiltersModel) = viewModelScope.launch {
        // The currency is overwritten with the selected one before saving, so the saved and the
        // shown filters match the current currency.
        filters.currency = CurrencyRegistry.selectedCurrency.code
        setFiltersUseCase(viewModelScope, filters)
        filtersState.value = Result.Success(filters)
        updateWatchList()
    }

    private fun updateWatchList() {
        // A filter result that is not Success, or no value at all, yields NoWatchListFailure
        // instead of a list.
        if (filters.value is Result.Success && filters.value != null) {
            if (filters.value!!.data!!.isDefaultFilters()) {
                watchListState.value = Result.Success(ArrayList())
            } else {
                viewModelScope.launch { paginator.loadFirstPage() }
            }
        } else {
            watchListState.setValue(
                ApiFailure.NoWatchListFailure,
            )
        }
    }
}
