/*
 * Observes the loaded consignment item for ConsignmentItemDetailsActivity. The activity's binding
 * must be an ActivityConsignmentItemDetailsBinding, or each branch's cast throws. A success binds
 * the item to the screen with the view model's listingType. A failure goes to the activity's
 * failureHandler.
 */
package z2

import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel
import com.tortalin.firstluxury.presentation.features.item.consignment_item.ConsignmentItemDetailsActivity
import views.ViewVisibility.hide
import views.ViewVisibility.show
import S1.ActivityConsignmentItemDetailsBinding

/**
 * Shows the loading overlay for Loading and hides it on success or failure.
 */
internal class LoadingStateHandler(private val activity: ConsignmentItemDetailsActivity) : (Result<ConsignmentItemModel>) -> Unit {

    override fun invoke(state: Result<ConsignmentItemModel>) {
        when (state) {
            is Result.Loading -> {
                show((activity.binding as ActivityConsignmentItemDetailsBinding).loading.viewLoadingContainer)
            }
            is Result.Success -> {
                hide((activity.binding as ActivityConsignmentItemDetailsBinding).loading.viewLoadingContainer)
                val data = state.value
                // A Success that carries null only hides the overlay, and nothing is bound.
                if (data != null) {
                    activity.bindItem(data, activity.viewModel.listingType)
                }
            }
            is Result.Failure -> {
                hide((activity.binding as ActivityConsignmentItemDetailsBinding).loading.viewLoadingContainer)
                activity.failureHandler.handleFailure(activity, state)
            }
        }
    }
}
