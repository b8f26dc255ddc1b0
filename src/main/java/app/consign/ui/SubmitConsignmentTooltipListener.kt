/*
 * Click listener for the submit screen: type 0 positions the tooltip at the ID number icon, and
 * any other type opens the collection-method screen for result. That screen receives the
 * collection method already chosen, if there is one.
 */
package app.consign.ui

import android.view.View
import app.ui.utils.startActivityAndMaybeFinish
import com.tortalin.firstluxury.presentation.features.consignment.SubmitConsignmentActivity
import com.tortalin.firstluxury.presentation.features.consignment.collection_method.CollectionMethodActivity

internal class SubmitConsignmentTooltipListener(
    private val activity: SubmitConsignmentActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                activity.binding.tooltips.positionTooltip(
                    activity.binding.imgIdNumberTooltip
                )
            }

            else -> {
                with(activity) {
                    startActivityAndMaybeFinish(
                        CollectionMethodActivity::class,
                        requestCode = 102,
                        params = if (viewModel.collectionMethod != null)
                            mapOf("SUMMARY" to viewModel.collectionMethod!!)
                        else emptyMap()
                    )
                }
            }
        }
    }
}
