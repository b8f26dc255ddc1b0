/*
 * Shows related items from a non-empty Success collection and sends any Failure to the activity's
 * failure handler. Loading, null and empty results do nothing.
 */
package app.publish

import com.tortalin.firstluxury.presentation.features.item.published.PublishItemDetailsActivity
import com.tortalin.android.core.domain.base.entity.Result

class ItemsStateObserver(
    val activity: PublishItemDetailsActivity,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?) {
        val result = p1 as Result<*>?
        val activity = activity
        if (result is Result.Success<*>) {
            // The data must be a List, because it is cast to List when it is passed on.
            val items = result.data as Collection<*>?
            if (items != null && !items.isEmpty()) {
                activity.showRelatedItems(result.data!! as List<*>)
            }
        } else if (result is Result.Failure) {
            activity.failureHandlerFactory.value.handleFailure(activity, result)
        }
    }
}
