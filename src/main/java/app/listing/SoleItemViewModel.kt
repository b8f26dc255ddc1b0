package app.listing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.domain.usecase.SoleItemRepository
import app.ui.utils.PaginationLoader
import com.tortalin.firstluxury.domain.model.PublishItemModel
import kotlinx.coroutines.launch

class SoleItemViewModel(
    private val repository: SoleItemRepository
) : BaseViewModel() {
     private val _models = MutableLiveData<PublishItemModel>()
    /**
     * The loader supplies skip and take, which are forwarded unchanged as repository Params.
     */
    private val _paginationLoader = PaginationLoader(
        liveData = _models,
        fetchData = { skip, take ->
            repository(viewModelScope, SoleItemRepository.Params(skip, take))
        }
    )
    init {
        // The first page loads on construction, in viewModelScope, so it is cancelled when the
        // ViewModel is cleared.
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
