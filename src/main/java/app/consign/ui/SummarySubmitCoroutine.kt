package app.consign.ui

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.ConsignmentSummary

// Emits the initial value, if any, then the result of submitting the summary
internal suspend fun LiveDataScope<Any?>.summarySubmit(
    id: Result.Loading<Any>?,
    summary: Any?,
    vm: SubmitConsignmentViewModel
) {
    // A null id emits nothing first.
    id?.let { emit(it) }

    // The summary must be a ConsignmentSummary, or the cast throws.
    emit(
        vm.repository.invoke(
            vm.viewModelScope,
            summary as ConsignmentSummary
        )
    )
}
