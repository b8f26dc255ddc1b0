/*
 * Takes the slot picked in a TimeSlotView, stores it on the withdraw view model and re-runs
 * updateSubmitState, which in Singapore requires a slot.
 */
package withdraw.ui

import com.tortalin.firstluxury.presentation.common.TimeSlotView
import com.tortalin.firstluxury.presentation.features.withdraw.WithDrawActivity

class TimeSlotSelectedHandler(
    private val activity: WithDrawActivity,
) : Function1<TimeSlotView.Slot, Unit> {
    override fun invoke(slot: TimeSlotView.Slot) {

        with(activity.viewModel) {
            selectedTimeSlot = slot
            updateSubmitState()
        }
    }
}
