/*
 * Forms the body of historyLiveData's liveData block. It emits the starting state it was given,
 * which the view model passes as a Loading. It then emits the history repository's result for
 * historyId.
 */
package z2

import com.tortalin.android.core.domain.base.entity.Result
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope
import com.tortalin.firstluxury.domain.model.ConsignmentModel as HistoryItemModel

internal class HistorySwitchMapCoroutine(private val value: Result<HistoryItemModel>?,
                                         private val historyId: Long?,
                                         private val viewModel: ConsignmentItemDetailsViewModel) {

    suspend operator fun invoke(collector: LiveDataScope<Result<HistoryItemModel>>) {
        if (value != null) {
            collector.emit(value)
        }
        // historyId must be set, or this throws after the first emit.
        val response = viewModel.historyRepository(viewModel.viewModelScope, historyId!!)
        collector.emit(response)
    }

}
