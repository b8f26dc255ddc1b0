/*
 * Holds the offers for a status list and pages through them with a PaginationLoader that publishes
 * into offers. The first page is requested as soon as the view model is created, in its own scope.
 */
package app.offers.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.ui.utils.PaginationLoader
import app.usecase.GetOfferByStatusUseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.OfferModel
import com.tortalin.firstluxury.domain.model.OfferStatus
import kotlinx.coroutines.launch

/** The user's offers with any of the given statuses (GET v1/offers), a page at a time. */
class OfferListViewModel(
    val status: List<OfferStatus>,
    private val repository: GetOfferByStatusUseCase
) : BaseViewModel() {

    val offers = MutableLiveData<Result<List<OfferModel>>>()

    /**
     * Each page asks the use case for these statuses with the page and limit the loader passes.
     */
    internal val pager = PaginationLoader(offers) { page: Int, limit: Int ->
        repository(viewModelScope, GetOfferByStatusUseCase.GetOfferParams(status, page, limit))
    }

    init {
        viewModelScope.launch { pager.loadFirstPage() }
    }
}
