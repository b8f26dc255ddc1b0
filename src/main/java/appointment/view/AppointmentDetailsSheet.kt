/*
 * Shows one viewing appointment in a bottom sheet, taking it from the "APPOINTMENT" argument. That
 * argument's inventoryId seeds the view model, while its date and time range are shown directly.
 * The view model's details result then drives the loading indicator, failure handling and the
 * store address text. Tapping the action layout arranges a viewing, but only once details have
 * loaded successfully.
 */
package appointment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.ui.utils.arrangeViewingAppointment
import kotlinx.coroutines.launch
import com.tortalin.android.core.domain.base.entity.Result
import app.ui.common.BindingBottomSheetDialogFragment
import extensions.hide
import extensions.observe
import app.ui.extensions.setFormattedText
import extensions.show
import app.ui.utils.FailureHandler
import app.ui.utils.WhatsAppHelper
import com.tortalin.firstluxury.databinding.BottomSheetAppointmentDetailsBinding
import com.tortalin.firstluxury.domain.model.ViewAppointmentModel
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.tortalin.firstluxury.R

class AppointmentDetailsSheet : BindingBottomSheetDialogFragment<BottomSheetAppointmentDetailsBinding>(
    AppointmentDetailsBindingInflater
) {

    /**
     * The inventoryId is null when the argument is missing, and that null is still passed as the
     * view model parameter.
     */
    val viewModel by viewModel<ViewAppointmentDetailsViewModel> {
        val inventoryId = arguments?.getParcelable<ViewAppointmentModel>("APPOINTMENT")?.inventoryId
        
        parametersOf(inventoryId)
    }

    val inventoryService by inject<WhatsAppHelper>()
    private val itemService: FailureHandler by inject()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        binding.tvAction.setOnClickListener { dismiss() }
        // A tap before details reach Result.Success, or after a failure, does nothing because the
        // safe cast yields null.
        binding.layoutAction.setOnClickListener { (viewModel.details.value as? Result.Success)?.data?.let { item -> inventoryService.launch { arrangeViewingAppointment(inventoryService, requireActivity(), item, childFragmentManager) } } }

        val appointment =
            arguments?.getParcelable<ViewAppointmentModel>("APPOINTMENT")

        if (appointment != null) {
            // The date is read as yyyy-MM-dd and shown as day, full English month name and year. A
            // string in any other format makes parse throw a ParseException.
            binding.tvDate.text = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH)
                .format(
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        .apply { timeZone = TimeZone.getDefault() }
                        // parsing fills the formatter's calendar, which is read below
                        .apply { parse(appointment.date) }
                        .calendar.timeInMillis
                )

            // The from and to values fill the two placeholders of the time range string unchanged.
            binding.tvTime.text = getString(
                R.string.appointment_time_range,
                appointment.from,
                appointment.to
            )
        }

        observe(viewModel.details) { supplier ->
            when (supplier) {
                is Result.Loading -> binding.loading.show()
                is Result.Failure -> {
                    binding.loading.hide()
                    // Only the failure branch calls the handler. Success and any other state
                    // simply hide the loader.
                    itemService.handleFailure(requireActivity(), supplier)
                }
                else -> binding.loading.hide()
            }

            // Leaves early when the result carries no data, so the address text keeps its previous
            // value.
            val listing = supplier?.data ?: return@observe

            // Only the exact code "ID" selects the Indonesia address. Any other code, including
            // null, gets the international one.
            if (listing.location.countryCode == "ID") {
                binding.tvStoreAddress.setFormattedText(R.string.appointment_store_address_indonesia)
            } else {
                binding.tvStoreAddress.setText(R.string.appointment_store_address_international)
            }
        }
    }

    override fun isBottomSheetEnabled() = true

    /**
     * The base class receives this in its constructor to inflate the binding.
     */
    private object AppointmentDetailsBindingInflater :
        Function1<LayoutInflater, BottomSheetAppointmentDetailsBinding> {
        override fun invoke(p1: LayoutInflater) =
            BottomSheetAppointmentDetailsBinding.inflate(p1)
    }
}
