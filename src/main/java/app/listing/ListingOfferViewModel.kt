/*
 * Turns offer actions into observable results: each MutableLiveData input is switchMapped onto a
 * liveData block that calls one use case and emits its Result. acceptOffer and rejectOffer push an
 * offer into acceptInput or rejectInput, and both paths call the same status update use case,
 * differing only in ACCEPTED or REJECTED. A call runs only once its result LiveData has an active
 * observer, and then uses the input's latest value.
 */
package app.listing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.tortalin.android.core.domain.base.entity.Result
import app.domain.interactor.ResultUseCase
import app.usecase.GetItemByIdAndCurrencyParams
import app.usecase.GetItemByIdAndCurrencyUseCase
import app.usecase.GetOfferByIdUseCase
import app.usecase.UpdateOfferStatus
import com.tortalin.firstluxury.domain.model.OfferModel
import com.tortalin.firstluxury.domain.model.OfferStatus
import com.tortalin.firstluxury.domain.model.PublishItemModel

class ListingOfferViewModel(
    private val listingRepository: GetItemByIdAndCurrencyUseCase,
    val cancelOfferUseCase: UpdateOfferStatus,
    private val inventoryRepository: GetOfferByIdUseCase
) : BaseViewModel() {

    val rejectInput = MutableLiveData<OfferModel>()
    val acceptInput = MutableLiveData<OfferModel>()
    val inventoryIdInput = MutableLiveData<Long>()

    val offerIdInput = MutableLiveData<Long>()

    /**
     * Unlike the other results, no Loading is emitted here, so observers get only the use case's
     * Result for the latest id.
     */
    val offerIdResult: LiveData<Result<List<OfferModel>>> = offerIdInput.switchMap { id ->
        liveData {
            val result = inventoryRepository.invoke(
                viewModelScope,
                id
            )
            emit(result)
        }
    }


    val rejectResult: LiveData<Result<OfferModel?>> = rejectInput.switchMap { offer ->
        liveData {
            // Observers get Loading(null) first, while the status update is still running,
            // then the call's result.
            emit(Result.Loading(null))
            // Params3 carries inventoryId, the target status and the offer id in that order, and
            // acceptResult builds the same triple with ACCEPTED.
            val result = cancelOfferUseCase.invoke(
                viewModelScope,
                ResultUseCase.Params3(
                    offer.inventoryId, OfferStatus.REJECTED, offer.id
                )
            )
            emit(result)
        }
    }

    val acceptResult: LiveData<Result<OfferModel?>> = acceptInput.switchMap { offer ->
        liveData {
            // Same sequence as rejectResult: Loading(null) is emitted first, then the
            // status update result.
            emit(Result.Loading(null))
            val result = cancelOfferUseCase.invoke(
                viewModelScope,
                ResultUseCase.Params3(
                    offer.inventoryId, OfferStatus.ACCEPTED, offer.id
                )
            )
            emit(result)
        }
    }

    /**
     * Each new id swaps in a fresh block, so only the latest id's Loading and result reach
     * observers.
     */
    val inventoryResult: LiveData<Result<PublishItemModel>> = inventoryIdInput.switchMap {
        liveData {
            emit(Result.Loading(null))
            val result =
                listingRepository.invoke(viewModelScope, GetItemByIdAndCurrencyParams("", it))
            emit(result)
        }
    }

    /**
     * Setting value must happen on the main thread, and setting the same offer again still starts
     * a new update because switchMap builds a new block on every set.
     */
    fun acceptOffer(offer: OfferModel) {
        acceptInput.value = offer
    }

    fun rejectOffer(offer: OfferModel) {
        rejectInput.value = offer
    }
}
