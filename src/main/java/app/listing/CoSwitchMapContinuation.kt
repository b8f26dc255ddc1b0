/*
 * Builds a LiveData block for accepting an offer: it first emits an optional loading state, then
 * the use case's result. The input must be an OfferModel, and its inventory id and offer id go to
 * the use case together with the ACCEPTED status.
 */
package app.listing

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LiveDataScope
import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result as Resource
import com.tortalin.firstluxury.domain.model.OfferModel
import com.tortalin.firstluxury.domain.model.OfferStatus

class CoSwitchMapContinuation(
    private val loading: Resource.Loading<*>?,
    private val input: Any?,
    private val viewModel: ListingOfferViewModel
) {
    // Emits the optional loading state, then the result of marking the offer as accepted
    suspend operator fun invoke(scope: LiveDataScope<Any?>) {
        if (loading != null) {
            scope.emit(loading)
        }
        val offer = input as OfferModel
        // The use case gets the view model's scope rather than the LiveData scope, and its result
        // is emitted only after it returns.
        val result = viewModel.cancelOfferUseCase(
            viewModel.viewModelScope,
            ResultUseCase.Params3(offer.inventoryId, OfferStatus.ACCEPTED, offer.id)
        )
        scope.emit(result)
    }
}
