/*
 * Observes consignment results for ConsignmentItemDetailsActivity. A success with data is stored
 * on the activity's detailsAdapter, and the whole list is redrawn. A failure goes to the
 * activity's failureHandler.
 */
package z2

import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.ConsignmentModel
import com.tortalin.firstluxury.presentation.features.item.consignment_item.ConsignmentItemDetailsActivity

internal class ConsignmentStateHandler(private val activity: ConsignmentItemDetailsActivity) : (Result<ConsignmentModel>) -> Unit {

    override fun invoke(state: Result<ConsignmentModel>) {
        // A Loading state changes nothing on this screen.
        when (state) {
            is Result.Loading -> {}
            is Result.Success -> {
                val data = state.value
                // A Success that carries null leaves the adapter as it was.
                if (data != null) {
                    with(activity) {
                        detailsAdapter.consignment = data
                        detailsAdapter.notifyDataSetChanged()
                    }
                }
            }
            is Result.Failure -> { activity.failureHandler.handleFailure(activity, state) }
        }
    }
}
