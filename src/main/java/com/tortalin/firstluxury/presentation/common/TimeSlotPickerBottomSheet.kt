/*
 * Bottom sheet listing pickup times: one row per TimeSlot value for each of seven consecutive
 * days, starting three days after today. With the two slots defined, that is 7 × 2 = 14 rows. A
 * tap calls pick, which acts on the host WithDrawActivity. pick stores the yyyy-MM-dd date on its
 * view model, hands the slot to TimeSlotSelectedHandler, writes the readable date and row label
 * into the pickup form's TimeSlotView, and closes the sheet.
 */
package com.tortalin.firstluxury.presentation.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tortalin.firstluxury.presentation.features.withdraw.WithDrawActivity
import extensions.visible
import withdraw.ui.TimeSlotSelectedHandler
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The days and time slots a withdrawn item can be collected in: from three days ahead, for a week.
 * The one picked goes to the withdraw screen that opened this sheet.
 */
class TimeSlotPickerBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Starts from today plus three days; for example, on a Monday the first day listed is
        // Thursday.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 3) }
        val shown = SimpleDateFormat("EEE d MMM yyyy", Locale.ENGLISH)
        val sent = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        repeat(7) {
            // The date is taken before day advances at the end of the loop, so each row's click
            // handler keeps its own day even though the Calendar is reused.
            val date = day.time
            for (slot in TimeSlotView.TimeSlot.values()) {
                val label = "${shown.format(date)}, ${slot.start} - ${slot.end}"
                list.addView(TextView(context).apply {
                    text = label
                    setPadding(48, 32, 48, 32)
                    setOnClickListener { pick(sent.format(date), shown.format(date), slot, label) }
                })
            }
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        return ScrollView(context).apply { addView(list) }
    }

    private fun pick(date: String, dateText: String, slot: TimeSlotView.TimeSlot, label: String) {
        // The host must be a WithDrawActivity; any other host throws ClassCastException here.
        val activity = requireActivity() as WithDrawActivity
        activity.viewModel.pickUpDate = date
        TimeSlotSelectedHandler(activity).invoke(slot)
        // The inner binding of the pickup form's TimeSlotView gets the readable date, the full row
        // label on its option button, and a visible delete button.
        with(activity.binding.pickupForm.timeSlot.binding) {
            this.dateText.text = dateText
            optionButton.text = label
            deleteButton.visible()
        }
        dismiss()
    }
}
