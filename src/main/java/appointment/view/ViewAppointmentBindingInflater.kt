/*
 * Inflates the view-appointment sheet binding for use wherever a layout-inflater-to-binding
 * function is expected.
 */
package appointment.view

import android.view.LayoutInflater
import com.tortalin.firstluxury.databinding.BottomSheetViewAppointmentBinding

object ViewAppointmentBindingInflater : (LayoutInflater) -> BottomSheetViewAppointmentBinding {
    override fun invoke(p1: LayoutInflater) = BottomSheetViewAppointmentBinding.inflate(p1)
}
