/*
 * Applies the item picked in a dialog when it is confirmed. It reads back the index that
 * SelectionChangeListener stored and uses it to pick from items. Kind 0 fills a time slot, and any
 * other kind fills a drop-off location. The handlers sit in Params, and with(Params) brings them
 * into scope.
 */
package appointment.view

import android.content.DialogInterface
import appointment.view.CartViewModel as TimeRange
import com.tortalin.firstluxury.presentation.features.cart.checkout.delivery_method.DeliveryMethodActivity
import com.google.android.material.textfield.TextInputEditText

class SelectionConfirmListener(
    private val owner: Any,
    private val items: Array<out Any>,
    private val kind: Int,
) : DialogInterface.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialog: DialogInterface, which: Int) {
        with(Params) {
            when (kind) {
                // The items array must hold values of the type the kind expects, or the unchecked
                // cast fails later when an element is read.
                0 -> (owner as ViewAppointmentFragment).handleTimeSelection(items as Array<TimeRange>)
                else -> (owner as DeliveryMethodActivity).handleDropOffLocationSelection(items as Array<String>)
            }
        }
    }

    private object Params {

        fun ViewAppointmentFragment.handleTimeSelection(timeSlots: Array<TimeRange>) {
            // An index of -1 means nothing is selected, so the chain stops. Otherwise a slot with
            // start 10:00 and end 11:00 is labelled "10:00 - 11:00".
            viewModel.selectedIndex.takeIf { index -> index != -1 }
                ?.let { index -> timeSlots[index] }
                ?.let { item -> "${item.start} - ${item.end}" to item }
                ?.also { (timeSlotLabel, item) ->

                    binding.etTime.setText(timeSlotLabel)

                    viewModel.timeSlot = item
                    // The form counts as valid only when a date is chosen and a slot is set.
                    viewModel.isFormValid.value = viewModel.selectedDate.isNotEmpty() &&
                            viewModel.timeSlot != null
                }
        }

        fun DeliveryMethodActivity.handleDropOffLocationSelection(dropOffLocations: Array<String>) {
            // An index of -1 leaves the field and zipCode unchanged.
            if (checkedItemIndex != -1) {
                dropOffLocations[checkedItemIndex].also { dropOffLocation ->
                    (binding.dropOffLayout.input as TextInputEditText).setText(dropOffLocation)

                    viewModel.zipCode = dropOffLocation
                    viewModel.updateCanSubmit()
                }
            }
        }
    }
}
