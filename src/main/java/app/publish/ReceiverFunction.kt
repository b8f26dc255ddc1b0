/*
 * Handles two callbacks by kind. Kind 1 stores a tapped cart item as the CartFragment view model's
 * selectedItem. Every other kind shows or hides the upcoming view-appointment banner in
 * PublishItemDetailsActivity from a Result.
 */
package app.publish

import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.CartItemModel
import com.tortalin.firstluxury.domain.model.ViewAppointmentModel
import com.tortalin.firstluxury.presentation.features.cart.CartFragment
import com.tortalin.firstluxury.presentation.features.item.published.PublishItemDetailsActivity
import com.tortalin.android.core.domain.base.entity.Result
import extensions.hide
import extensions.show

import java.text.DateFormat
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class ReceiverFunction(
    private val receiver: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            1 -> (receiver as CartFragment).viewModel.selectedItem.setValue(p1 as CartItemModel)
            else -> {
                // Any non-Success result, or a Success with null data, hides the banner.
                val p2 = p1 as Result<*>?
                val activity = receiver as PublishItemDetailsActivity
                ((p2 as? Result.Success<*>)?.data as ViewAppointmentModel?)?.let { viewAppointment ->
                    activity.binding.ctUpComingViewAppointment.show()
                    // The banner shows the day, the full English month name and the year, whatever
                    // the device locale.
                    val displayFormat: Format = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH)
                    // The parse result is not used; parsing fills the parser's calendar
                    val parser: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    parser.timeZone = TimeZone.getDefault()
                    // The date must be in yyyy-MM-dd form; anything else makes parse throw
                    // ParseException.
                    parser.parse(viewAppointment.date)
                    // The from value, the to value and the formatted date fill the message in that
                    // order, and format accepts the millis as a Number.
                    activity.binding.tvUpComingViewAppointment.text = activity.getString(
                        R.string.data_available_message,
                        viewAppointment.from,
                        viewAppointment.to,
                        displayFormat.format(parser.calendar.timeInMillis)
                    )
                } ?: activity.binding.ctUpComingViewAppointment.hide()
            }
        }
}
