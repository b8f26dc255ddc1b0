/*
 * Click listener for the submit-consignment screen whose type picks the action: open an external
 * regulatory page, show the terms bottom sheet, or build a summary from the view model's inputs.
 * Building the summary sets summaryLiveData, which drives the submission.
 */
package app.consign.ui

import android.view.View
import app.ui.utils.openUrl
import com.tortalin.firstluxury.domain.model.ConsignmentSummary
import com.tortalin.firstluxury.presentation.features.consignment.SubmitConsignmentActivity
import consignment.terms.ConsignmentTermsBottomSheet

internal class SubmitConsignmentActionListener(
    private val activity: SubmitConsignmentActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                activity.openUrl(" https://acd.mlaw.gov.sg/regulatory-regime/")
            }

            1 -> {
                ConsignmentTermsBottomSheet(null).show(
                    activity.supportFragmentManager,
                    ConsignmentTermsBottomSheet::class.java.simpleName
                )
            }

            else -> {
                // A summary is posted only when a collection method, a non-empty name, a non-empty
                // phone and agreement are all present; otherwise the click does nothing.
                val vm = activity.viewModel
                if (vm.collectionMethod != null &&
                    vm.consignorName.isNotEmpty() &&
                    vm.consignorPhone.isNotEmpty() &&
                    vm.agreed
                ) {
                    // The null check above is what lets the !! on collectionMethod pass here; each
                    // new value sets off switchedSummary in the view model.
                    vm.summaryLiveData.value = ConsignmentSummary(
                        vm.collectionMethod!!,
                        vm.consignorName,
                        vm.consignorPhone
                    )
                }
            }
        }
    }
}
