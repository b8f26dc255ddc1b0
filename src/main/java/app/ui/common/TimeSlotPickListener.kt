package app.ui.common

import android.content.DialogInterface
import com.tortalin.firstluxury.presentation.common.TimeSlotView
import extensions.visible
import kotlin.jvm.internal.Ref

/**
 * The time-slot chooser's confirm button: the slot at [checked] (kept up to date by the choice
 * listener) goes to [onPicked] and shows on [view]; with nothing checked (-1) nothing changes.
 */
class TimeSlotPickListener(
    private val checked: Ref.IntRef,
    private val slots: Array<TimeSlotView.TimeSlot>,
    private val view: TimeSlotView,
    private val onPicked: (TimeSlotView.Slot) -> Unit,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val slot = slots.getOrNull(checked.element) ?: return
        onPicked(slot)
        view.binding.optionButton.text = "${slot.start} - ${slot.end}"
        view.binding.deleteButton.visible()
    }
}
