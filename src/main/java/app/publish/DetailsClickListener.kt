/*
 * Click handler for the published-item details screen: action 0 opens the make-offer sheet and any
 * other value opens the appointment details sheet, each built from the activity's view model
 * results.
 */
package app.publish

import app.makeoffer.MakeOfferFragment
import com.tortalin.android.core.domain.base.entity.Result
import appointment.view.AppointmentDetailsSheet
import android.os.Bundle
import android.view.View
import com.tortalin.firstluxury.domain.model.PublishItemModel
import com.tortalin.firstluxury.domain.model.ViewAppointmentModel
import com.tortalin.firstluxury.presentation.features.item.published.PublishItemDetailsActivity

class DetailsClickListener(
    private val activity: PublishItemDetailsActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val a = activity
        when (action) {
            0 -> {
                // Offers must have loaded successfully first; any other state, including null,
                // goes to handleMissingOfferStatus.
                if (a.viewModel.offersResult.value is Result.Success<*>) {
                    // Yields null unless the item result is a Success, in which case the click
                    // does nothing.
                    val item = a.viewModel.publishItemResult.value
                        .let { if (it is Result.Success<*>) it.data as PublishItemModel? else null }
                    item?.let {
                        // The sheet opens only when isMinOfferPrice is true; otherwise the click
                        // is silently ignored.
                        if (it.isMinOfferPrice) {
                            val makeOfferFragment = MakeOfferFragment(MakeOfferConfirmListener(a))
                            makeOfferFragment.arguments =
                                Bundle().apply { putParcelable("ITEM", it) }
                            makeOfferFragment.show(a.supportFragmentManager, MakeOfferFragment::class.java.simpleName)
                        }
                    }
                } else {
                    a.handleMissingOfferStatus()
                }
            }
            else -> {
                // There is no else branch: when the appointment result is not a Success, or its
                // data is null, nothing happens.
                if (a.viewModel.viewAppointmentResult.value is Result.Success<*>) {
                    val appointment = a.viewModel.viewAppointmentResult.value
                        .let { if (it is Result.Success<*>) it.data as ViewAppointmentModel? else null }
                    appointment?.let {
                        AppointmentDetailsSheet().apply {
                            arguments = Bundle().apply { putParcelable("APPOINTMENT", it) }
                        }.show(
                            a.supportFragmentManager, AppointmentDetailsSheet::class.java.simpleName
                        )
                    }
                }
            }
        }
    }
}
