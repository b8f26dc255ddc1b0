package publish

import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.presentation.features.item.published.PublishItemDetailsActivity
import extensions.hide
import extensions.show
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.ViewAppointmentModel
import java.text.SimpleDateFormat
import java.util.Locale

/*
 * Observers and callbacks of the item details screen that no other file holds.
 */

/** The make-offer request: the loading overlay while it runs, then the offers again, or the failure. */
class LatestOfferObserver(private val activity: PublishItemDetailsActivity) : (Any?) -> Any? {
    override fun invoke(p1: Any?) {
        val result = p1 as Result<*>?
        activity.apply {
            when (result) {
                is Result.Loading -> binding.layoutLoading.viewLoadingContainer.show()
                is Result.Failure -> {
                    binding.layoutLoading.viewLoadingContainer.hide()
                    failureHandlerFactory.value.handleFailure(this, result)
                }
                is Result.Success<*> -> {
                    binding.layoutLoading.viewLoadingContainer.hide()
                    // The offers are loaded with the cart, and show the new pending offer.
                    viewModel.cartTrigger.value = null
                }
                else -> Unit
            }
        }
    }
}

/**
 * Kind 1 shows the buying actions only while the item can still be bought (no cart entry, offer
 * or sale); kind 0 lets an offer be made only while nothing loads and no price change is asked.
 */
class ItemActionsObserver(private val activity: PublishItemDetailsActivity, private val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?) {
        val allowed = p1 as Boolean? == true
        when (kind) {
            1 -> if (allowed) activity.binding.viewPublishAction.show() else activity.binding.viewPublishAction.hide()
            else -> activity.binding.btnMakeOffer.isEnabled = allowed
        }
    }
}

/** Kind 0: adding to the cart is allowed only while the cart is not loading and no price change is asked. */
class EditStateObserver(private val activity: PublishItemDetailsActivity, private val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> activity.binding.btnAddToCart.isEnabled = p1 as Boolean? == true
        }
    }
}

/** Kind 1 runs after a viewing is booked: the item's appointment is loaded again and shows. */
class AppointmentCallback(private val activity: PublishItemDetailsActivity, private val kind: Int) :
    () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> activity.viewModel.appointmentTrigger.value = null
        }
    }
}

/**
 * Kind 0 shows the user's booked viewing of the item (its times and day, the day with its month
 * in English words), or hides the row while there is none.
 */
class AppointmentResultObserver(private val activity: PublishItemDetailsActivity, private val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?) {
        if (kind != 0) return
        val appointment = ((p1 as Result<*>?) as? Result.Success<*>)?.data as ViewAppointmentModel?
        if (appointment == null) {
            activity.binding.ctUpComingViewAppointment.hide()
            return
        }
        val parser = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        parser.parse(appointment.date)
        activity.binding.ctUpComingViewAppointment.show()
        activity.binding.tvUpComingViewAppointment.text = activity.getString(
            R.string.data_available_message,
            appointment.from,
            appointment.to,
            SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH).format(parser.calendar.timeInMillis)
        )
    }
}
