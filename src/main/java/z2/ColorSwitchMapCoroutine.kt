/*
 * Forms the body of colorLiveData's liveData block. It asks the view model's color repository for
 * "color" in viewModelScope and emits the response as a single Result.Success, with no Loading
 * state first.
 */
package z2

import com.tortalin.android.core.domain.base.entity.Result
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope

internal class ColorSwitchMapCoroutine(@Suppress("UNUSED_PARAMETER") private val value: Any?,
                                        private val viewModel: ConsignmentItemDetailsViewModel) {

    suspend operator fun invoke(collector: LiveDataScope<Result<Any?>>) {
        val response = viewModel.colorRepository(viewModel.viewModelScope, "color")
        collector.emit(Result.Success(response))
    }
}
