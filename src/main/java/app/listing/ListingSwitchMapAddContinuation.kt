/*
 * Inside a liveData builder, re-emits the current value when it is non-null, then emits the result
 * of asking the view model's filterRepository with 1 for the item.
 */
package app.listing

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope
import app.domain.interactor.ResultUseCase
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel

suspend fun LiveDataScope<Any>.addListingSwitch(
    value: Any?,
    item: ConsignmentItemModel,
    viewModel: ListingViewModel
) {
    value?.let { emit(it) }
    // Throws NullPointerException when the item has no consignmentId, before anything is sent to
    // the repository.
    val params = ResultUseCase.Params3(item.consignmentId!! ,item.id,  1)
    val result = viewModel.filterRepository(scope = viewModel.viewModelScope, params = params)
    emit(result)
}
