/*
 * Pages sold items into a LiveData through a PaginationLoader, which writes each page's Result
 * into _models and calls the repository with skip and take. The first page starts loading as soon
 * as the view model is built. Later pages load only when loadNextPage is called, and each call
 * starts its own coroutine in viewModelScope.
 */
package app.listing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.domain.usecase.SoleItemRepository
import app.ui.utils.PaginationLoader
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.PublishItemModel
import kotlinx.coroutines.launch

class SoleItemViewModel(
    private val repository: SoleItemRepository
) : BaseViewModel() {
     private val _models = MutableLiveData<Result<List<PublishItemModel>>>()
    /** The sold items loaded so far, while loading, or the failure of the last page. */
    val state: LiveData<Result<List<PublishItemModel>>> = _models
    /**
     * The loader lambda wraps the skip and take values that PaginationLoader supplies into the
     * repository's Params and runs the call in viewModelScope.
     */
    private val _paginationLoader = PaginationLoader(
        result = _models,
        loader = { skip, take ->
            repository(viewModelScope, SoleItemRepository.Params(skip, take))
        }
    )
    init {
        viewModelScope.launch {
            _paginationLoader.loadFirstPage()
        }
    }
    fun loadNextPage() {
        viewModelScope.launch {
            _paginationLoader.loadNextPage()
        }
    }
}
