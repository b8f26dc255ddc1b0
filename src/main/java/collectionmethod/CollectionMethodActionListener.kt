/*
 * Handles two clicks on the collection-method screen, chosen by the action number given at
 * construction. Action 0 packs the view model's current choices into a CollectionMethodSummary and
 * returns it to the launching screen as the activity result. Any other action positions the
 * screen's tooltip bubble next to the clicked view.
 */
package collectionmethod

import android.app.Activity
import android.content.Intent
import android.view.View
import com.tortalin.firstluxury.domain.model.CollectionMethodSummary
import com.tortalin.firstluxury.presentation.common.BubbleTooltipsView
import com.tortalin.firstluxury.presentation.features.consignment.collection_method.CollectionMethodActivity

class CollectionMethodActionListener(
        private val activity: CollectionMethodActivity,
        private val action: Int
    ): View.OnClickListener {
        override fun onClick(v: View?) {
            when(action) {
                0 -> {
                    val viewModel = activity.viewModel
                    // isLocal is true when the chosen country's code equals the loaded country's
                    // code. When neither is set, null equals null, so it is also true.
                    val summary = CollectionMethodSummary(
                            viewModel.selectedCountry,
                            city = viewModel.selectedCity,
                            isDoorStep = viewModel.homeDelivery,
                            isLocal = viewModel.selectedCountry?.code == viewModel.country.value?.code,
                            address = viewModel.streetAddress, postalCode = viewModel.zipCode,
                            slotDate = viewModel.contactName,
                            slotTime = viewModel.contactPhone
                    )
                    // The result has to be set before finish so that the launching screen receives
                    // the summary under the "SUMMARY" key.
                    Intent().apply {
                        putExtra("SUMMARY", summary)
                    }.let { intent ->
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                }
                else -> {
                    // The v!! throws if the click arrives without a view.
                    BubbleTooltipsView.positionTooltip(
                            activity.binding.tooltips,
                            v!!,
                            0,
                            2
                    )
                }
            }
        }
    }
