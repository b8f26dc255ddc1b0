/*
 * Reacts to the price-change check for ConsignmentItemDetailsActivity. Loading shows the overlay.
 * Success hides the overlay and opens PriceChangeRequestActivity for the item held in the view
 * model's publishItem, not for the value carried in the result. Failure goes to the activity's
 * failureHandler.
 */
package z2

import com.tortalin.android.core.domain.base.entity.Result
import android.content.Intent
import com.tortalin.firstluxury.domain.model.PublishItemModel
import com.tortalin.firstluxury.presentation.features.item.consignment_item.ConsignmentItemDetailsActivity
import com.tortalin.firstluxury.presentation.features.price_change.PriceChangeRequestActivity
import views.ViewVisibility.hide
import views.ViewVisibility.show
import S1.ActivityConsignmentItemDetailsBinding

internal class PriceChangeStateHandler(private val activity: ConsignmentItemDetailsActivity) : (Result<PublishItemModel>) -> Unit {

    override fun invoke(state: Result<PublishItemModel>) {
        when (state) {
            is Result.Loading -> {
                show((activity.binding as ActivityConsignmentItemDetailsBinding).loading.viewLoadingContainer)
            }
            is Result.Success -> {
                hide((activity.binding as ActivityConsignmentItemDetailsBinding).loading.viewLoadingContainer)
                // The payload comes from publishItem. If it is null, the overlay is hidden and no
                // screen opens.
                val data = activity.viewModel.publishItem
                if (data != null) {
                    val intent = Intent(activity, PriceChangeRequestActivity::class.java)
                    intent.putExtra("PUBLISH_ITEM", data)
                    // The item travels under the extra key "PUBLISH_ITEM". The answer comes back
                    // to the activity's onActivityResult with request code 11.
                    activity.startActivityForResult(intent, 11)
                }
            }
            is Result.Failure -> {
                // The overlay shown for Loading is hidden before the failure is handled.
                hide((activity.binding as ActivityConsignmentItemDetailsBinding).loading.viewLoadingContainer)
                activity.failureHandler.handleFailure(activity, state)
            }
        }
    }
}
