package appointment.view

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import appointment.AppointmentOption
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tortalin.firstluxury.domain.model.PublishItemModel
import java.util.Calendar
import java.util.Date

/** A viewing time slot, HH:mm to HH:mm (the booking sheet names it CartViewModel). */
data class CartViewModel(val fromTime: String, val toTime: String) {
    /** The slot's start and end under the names the viewing form's chooser (SelectionConfirmListener) reads. */
    val start get() = fromTime
    val end get() = toTime
}

/** The store's viewing slots: two hours each, 10:00 to 18:00, the same for every item. */
val PublishItemModel.cartItems: List<CartViewModel>
    get() = AppointmentOption.values().map { CartViewModel(it.label, it.description) }

/** Lists the slots; a tap hands the slot and its position to the listener and closes the sheet. */
class TimeSlotsBottomSheet(
    private val slots: List<CartViewModel>,
    private val listener: (CartViewModel?, Int) -> Unit
) : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val padding = (16 * resources.displayMetrics.density).toInt()
        slots.forEachIndexed { position, slot ->
            list.addView(TextView(requireContext()).apply {
                text = "${slot.fromTime} - ${slot.toTime}"
                setPadding(padding, padding, padding, padding)
                setOnClickListener {
                    listener(slot, position)
                    dismiss()
                }
            })
        }
        return list
    }
}

/**
 * Picks the viewing day: from tomorrow (the day after from 15:00 on) to 30 days ahead; the chosen
 * day goes to the listener.
 */
class BookAppointmentBottomSheet(private val listener: (Date) -> Unit) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val first = Calendar.getInstance().apply {
            add(Calendar.DATE, if (get(Calendar.HOUR_OF_DAY) >= 15) 2 else 1)
        }
        return DatePickerDialog(
            requireContext(),
            { _, year, month, day ->
                listener(Calendar.getInstance().apply { set(year, month, day, 0, 0, 0) }.time)
            },
            first.get(Calendar.YEAR), first.get(Calendar.MONTH), first.get(Calendar.DAY_OF_MONTH)
        ).apply {
            datePicker.minDate = first.timeInMillis
            datePicker.maxDate = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 30) }.timeInMillis
        }
    }
}
