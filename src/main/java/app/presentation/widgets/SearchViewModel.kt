package app.presentation.widgets

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.domain.interactor.UseCase
import com.tortalin.firstluxury.domain.model.RecentSearchModel
import com.tortalin.firstluxury.domain.model.SearchTermModel
import kotlinx.coroutines.launch
import repository.RecentSearchRepository
import repository.WishlistRepository

/**
 * The search screen's suggestions: the recent searches first, then the popular search terms.
 */
class SearchViewModel(val suggestionUseCase: SuggestionUseCase) : BaseViewModel() {

    val suggestions = MutableLiveData<Pair<List<RecentSearchModel>, List<SearchTermModel>>?>()

    fun loadSuggestions() {
        viewModelScope.launch { SuggestionLoadTask(this@SearchViewModel).run() }
    }

    /**
     * Recent searches from the local store and the popular terms from GET /v1/search-terms.
     */
    class SuggestionUseCase(
        private val recentSearches: RecentSearchRepository,
        private val searchTerms: WishlistRepository,
    ) : UseCase<Pair<List<RecentSearchModel>, List<SearchTermModel>>, UseCase.UseCaseNoParams>() {

        override suspend fun execute(params: UseCaseNoParams) =
            recentSearches.getRecentSearches() to searchTerms.getSearchTerms()
    }
}
