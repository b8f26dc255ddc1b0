/*
 * Drives a paged listing of consignment items plus two price actions on single items.
 * PaginationLoader fetches pages through consignmentUseCase for the fixed listingType, and init,
 * reload and loadNextPage start its loads in viewModelScope. Pushing an item into
 * pendingItemsInput or itemsInput calls filterRepository with the item's consignmentId and id plus
 * 1 or -1, and loadTrigger reruns the single item reload.
 */
package app.listing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.tortalin.android.core.domain.base.entity.Result
import app.base.SingleLiveEvent
import app.domain.repository.FilterRepository
import app.domain.usecase.SoleItemRepository
import app.ui.utils.PaginationLoader
import app.usecase.ConsignmentUseCase
import app.domain.interactor.ResultUseCase
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel
import com.tortalin.firstluxury.domain.model.ListingType
import com.tortalin.firstluxury.domain.model.PublishItemModel
import kotlinx.coroutines.launch

class ListingViewModel(
    val listingType: ListingType,
    private val consignmentUseCase: ConsignmentUseCase,
    val filterRepository: FilterRepository,
    private val reloadUseCase: SoleItemRepository
) : BaseViewModel() {

    /**
     * Each value set here reruns itemsResult, whose block ignores the payload.
     */
    val loadTrigger = SingleLiveEvent<Any>()


    val itemsInput = MutableLiveData<ConsignmentItemModel>()
    val pendingItemsInput = MutableLiveData<ConsignmentItemModel>()


    /**
     * The load runs in viewModelScope, so a load still running is cancelled when the view model is
     * cleared.
     */
    fun loadNextPage() {
        viewModelScope.launch { paginatedItems.loadNextPage() }
    }

    fun reload() {
        viewModelScope.launch { paginatedItems.loadFirstPage() }
    }

    val pageInput = MutableLiveData<Result<List<ConsignmentItemModel>>>()
    /**
     * The lambda receives the page number and page size from the loader and packs them into
     * ConsignmentUseCase.Params together with listingType.
     */
    val paginatedItems: PaginationLoader<ConsignmentItemModel> = PaginationLoader(pageInput) { page, pageSize ->
        consignmentUseCase.invoke(
            viewModelScope,
            ConsignmentUseCase.Params(
                listingType,
                page,
                pageSize
            )
        )
    }

    val itemsResult: LiveData<Result<List<PublishItemModel>>> = loadTrigger.switchMap {
        liveData {
            // Observers see Loading(null) before the result arrives.
            emit(Result.Loading(null))
            // Params(1, 1) is fixed, so every trigger repeats the same request.
            val result = reloadUseCase.invoke(viewModelScope, SoleItemRepository.Params(1, 1))
            emit(result)
        }
    }

    /**
     * Differs from pageResult only in the third argument, which is 1 here and -1 there. A null
     * consignmentId makes !! throw NullPointerException after Loading has already been emitted.
     */
    val pendingItemsResult: LiveData<Result<*>> = pendingItemsInput.switchMap {
        liveData {
            emit(Result.Loading(null))
            // Accepts the price suggested for the emitted item.
            val result = filterRepository.invoke(viewModelScope, ResultUseCase.Params3(it.consignmentId!!, it.id, 1))
            emit(result)
        }
    }

    /**
     * Data for all items
     */
    val pageResult: LiveData<Result<*>> = itemsInput.switchMap {
        liveData {
            emit(Result.Loading(null))
            // Rejects the price suggested for the emitted item.
            val result = filterRepository.invoke(viewModelScope, ResultUseCase.Params3(it.consignmentId!!, it.id, -1))
            emit(result)
        }
    }

    // Runs after all properties above are initialized, so paginatedItems is ready
    init {
        viewModelScope.launch { paginatedItems.loadFirstPage() }
    }
}
