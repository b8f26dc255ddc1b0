/*
 * Feeds an offers Result into the activity's offer message. Loading returns early, Success with a
 * non-null list keeps only the OfferModel entries for updateOfferMessage, and Failure goes to the
 * failure handler.
 */
package app.publish

import com.tortalin.firstluxury.presentation.features.item.published.PublishItemDetailsActivity
import com.tortalin.firstluxury.domain.model.OfferModel
import com.tortalin.android.core.domain.base.entity.Result

class OffersStateObserver(
    val activity: PublishItemDetailsActivity,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?) {
        val result = p1 as Result<*>?
        activity.apply {
            if (result is Result.Loading)
                return

            if (result is Result.Success<*>) {
                val offers = result.data as List<*>?
                if (offers != null) {
                    // An empty filtered list is still passed on.
                    PublishItemDetailsActivity.updateOfferMessage(this, offers.filterIsInstance<OfferModel>())
                }
            } else if (result is Result.Failure) {
                failureHandlerFactory.value.handleFailure(this, result)
            }
        }
    }
}
