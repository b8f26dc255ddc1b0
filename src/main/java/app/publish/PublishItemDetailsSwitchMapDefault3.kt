package app.publish

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope

// Body of a coSwitchMap block in PublishItemDetailsViewModel: emits the pending value, if any,
// then the seller use case result for the view model's inventory id.
class PublishItemDetailsSwitchMapDefault3(
    private val upstream: Any?,
    private val request: PublishItemDetailsViewModel,
) {
    private val pendingValue: Any? = null

    suspend fun invokeSuspend(collector: LiveDataScope<Any?>) {
        // Null is never emitted here; a pending value, when present, always reaches observers
        // before the seller result.
        if (pendingValue != null) {
            collector.emit(pendingValue)
        }
        // Runs in the view model's scope.
        val result = request.sellerUseCase.execute(
            request.viewModelScope,
            request.inventoryId,
        )
        collector.emit(result)
    }
}
