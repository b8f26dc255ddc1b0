/*
 * Does the same two-step emission for itemLiveData. It first emits the starting state (a Loading
 * from the view model) if that is not null. It then emits the item repository's result for itemId,
 * fetched in viewModelScope.
 */
package z2

import com.tortalin.android.core.domain.base.entity.Result
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel

internal class ItemSwitchMapCoroutine(private val value: Result<ConsignmentItemModel>?,
                                      private val itemId: Long?,
                                      private val viewModel: ConsignmentItemDetailsViewModel) {

    suspend operator fun invoke(collector: LiveDataScope<Result<ConsignmentItemModel>>) {
        if (value != null) {
            collector.emit(value)
        }
        // A null itemId throws here.
        val response = viewModel.itemRepository(viewModel.viewModelScope, itemId!!)
        collector.emit(response)
    }
}
