/*
 * Emits the summary's earlier state, if there is one, and then the result of uploading its photos
 * and receipts into a LiveData builder scope. The upload runs on the IO dispatcher, in the context
 * of the view model's scope.
 */
package app.consignment.ui

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope
import com.tortalin.firstluxury.domain.model.AddItemSummary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddItemSummaryCollector(
    private val summary: AddItemSummary,
    private val viewModel: AddItemViewModel
) {

    suspend fun collect(
        scope: LiveDataScope<Any?>,
        previousState: Any?
    ) {
        // The initial value, if any, is emitted before the result
        if (previousState != null)
            scope.emit(previousState)
        // Photos are added before receipts, so two photos and one receipt upload in the order
        // photo, photo, receipt.
        val list = mutableListOf<Any>()
        list.addAll(summary.photos)
        list.addAll(summary.receipts)
        scope.emit(
            withContext(viewModel.viewModelScope.coroutineContext + Dispatchers.IO){
                viewModel.currencyRepository.uploadImages(list)
            }
        )
    }
}
