/*
 * Drives the loading overlay from a Result: it is shown during Loading and hidden on Success or
 * Failure. Success data is passed on to showRelatedItems, and failures go to the failure handler.
 */
package app.publish

import com.tortalin.firstluxury.presentation.features.item.published.PublishItemDetailsActivity
import com.tortalin.android.core.domain.base.entity.Result
import extensions.hide
import extensions.show
import helpers.toSingletonList

class LoadingStateObserver(
    val activity: PublishItemDetailsActivity,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?) {
        val result = p1 as Result<*>?
        activity.apply {
            if (result is Result.Loading) {
                binding.layoutLoading.viewLoadingContainer.show()
            } else if (result is Result.Success<*>) {
                binding.layoutLoading.viewLoadingContainer.hide()
                // Success data must be non-null here because of the !!, and it passes through
                // toSingletonList before display.
                showRelatedItems(result.data!!.toSingletonList())
            } else if (result is Result.Failure) {
                binding.layoutLoading.viewLoadingContainer.hide()
                failureHandlerFactory.value.handleFailure(this, result)
            }
        }
    }
}
