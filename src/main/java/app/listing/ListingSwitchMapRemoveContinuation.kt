/*
 * Inside a liveData builder, re-emits the current value when it is non-null, then emits the
 * filterRepository result for the item, passing -1 where the add path passes 1.
 */
package app.listing

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope
import app.domain.interactor.ResultUseCase
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel

suspend fun LiveDataScope<Any>.removeListingSwitch(
    value: Any?,
    item: ConsignmentItemModel,
    viewModel: ListingViewModel
) {
    value?.let { emit(it) }
    val params = ResultUseCase.Params3(item.consignmentId!! ,item.id,  -1)
    val result = viewModel.filterRepository(scope = viewModel.viewModelScope, params = params)
    emit(result)
}
