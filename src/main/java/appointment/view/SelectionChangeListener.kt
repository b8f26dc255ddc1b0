/*
 * Routes the index of a tapped dialog item to one of three owners, chosen by kind. Kind 0 stores
 * it on the fragment's view model, kind 1 on an IntRef, and any other kind on the activity. The
 * owner must match the kind, or the cast throws ClassCastException.
 */
package appointment.view

import android.content.DialogInterface
import com.tortalin.firstluxury.presentation.features.cart.checkout.delivery_method.DeliveryMethodActivity
import kotlin.jvm.internal.Ref

class SelectionChangeListener(
    private val owner: Any,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val screen = owner as ViewAppointmentFragment
                screen.viewModel.selectedIndex = which
            }
            1 -> {
                val state = owner as Ref.IntRef
                state.element = which
            }
            else -> {
                val activity = owner as DeliveryMethodActivity
                activity.checkedItemIndex = which
            }
        }
    }
}
