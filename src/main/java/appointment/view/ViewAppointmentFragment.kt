/*
 * Bottom sheet form for booking a viewing of one inventory item. A date and a time slot are picked
 * in child sheets, and each pick writes into the view model and recomputes isFormValid, which
 * enables or disables submit. The observed submit result shows loading, passes failures to the
 * failure handler, or runs onSuccess and closes the sheet. The notice under the store address is
 * chosen by the item's country code and shown as clickable HTML.
 */
package appointment.view

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import app.R
import com.tortalin.firstluxury.databinding.BottomSheetViewAppointmentBinding as ViewAppointmentBinding
import app.makeoffer.DependencyProvider
import app.ui.common.BindingBottomSheetDialogFragment
import app.ui.utils.DateUtils
import app.ui.utils.FailureHandler
import extensions.hide
import extensions.observe
import extensions.show
import com.tortalin.android.core.domain.base.entity.Result
import org.koin.android.ext.android.inject
import java.util.Date

class ViewAppointmentFragment(
    private val onSuccess: () -> Unit
) :
    BindingBottomSheetDialogFragment<ViewAppointmentBinding>(ViewAppointmentBinding::inflate) {
    /**
     * The framework recreates fragments through a no-argument constructor, and an instance made
     * this way has a no-op onSuccess.
     */
    constructor() : this(onSuccess = {})

    val viewModel: ViewAppointmentViewModel by dependency(
        provider = DependencyProvider(
            owner = this,
            arg = InventoryDependencyProviderLambda(this),
            repository = ViewAppointmentRepositoryLambda(this)
        )
    )
    /**
     * The date is kept in two forms: day, short month and year for display, and year-month-day for
     * the view model. Validity needs both a non-empty date and a chosen slot.
     */
    private val SelectedDateListener = { date: Date ->
        val formatted = DateUtils.formatDate(date, "dd MMM yyyy")
        binding!!.tvDate.text = formatted
        val cardDate = DateUtils.formatDate(date, "yyyy-MM-dd")
        viewModel.selectedDate = cardDate
        viewModel.isFormValid.value = viewModel.selectedDate.isNotEmpty() && viewModel.timeSlot != null
    }
    /**
     * The list position is ignored, and a null slot leaves the form invalid.
     */
    private val selectedTimeSlotListener = { cartViewModel: CartViewModel?, position: Int ->
        viewModel.timeSlot = cartViewModel
        viewModel.isFormValid.value = viewModel.selectedDate.isNotEmpty() && viewModel.timeSlot != null
    }
    private val errorHandler: FailureHandler by inject()

    private fun bindIsFormValid(isValid: Boolean?) {
        // Null, before isFormValid has a value, counts as invalid.
        binding!!.btnSubmit.isEnabled = isValid == true
    }

    private fun bindSubmitResult(result: Result<*>) {
        when (result) {
            is Result.Loading -> binding!!.loading.show()
            is Result.Failure -> {
                binding!!.loading.hide()
                errorHandler.handleFailure(requireActivity(), result)
            }
            is Result.Success -> {
                binding!!.loading.hide()
                // onSuccess runs before the sheet is dismissed.
                onSuccess()
                dismiss()
            }
        }
    }

    override fun isBottomSheetEnabled(): Boolean { return true }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.btnClose.setOnClickListener {
            dismiss()
        }
        binding!!.tvDate.setOnClickListener {
            BookAppointmentBottomSheet(SelectedDateListener).show(childFragmentManager, "")
        }
        binding!!.tvTimeSlot.setOnClickListener {
            // The offered slots are the item's cartItems.
            val cartItems = viewModel.inventory.cartItems
            TimeSlotsBottomSheet(cartItems, selectedTimeSlotListener).show(childFragmentManager, "")
        }
        binding!!.btnSubmit.setOnClickListener {
            SheetClickListener(this, 1).onClick(it)
        }
        binding!!.tvStoreAddress.let {
            // Only the exact code "ID" selects the Indonesian notice, and every other code gets
            // the international text.
            val html = if (viewModel.inventory.location.countryCode == "ID") {
                R.string.view_appointment_notice_indonesia
            } else {
                R.string.view_appointment_notice_international
            }.let(::getString)
            // Without LinkMovementMethod, links in the HTML text would render but not respond to
            // taps.
            it.movementMethod = LinkMovementMethod.getInstance()
            // Android N and later take the mode flag, and older versions only have the
            // one-argument form.
            it.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(html)
            }
        }
        observe(viewModel.isFormValid, ::bindIsFormValid)
        observe(viewModel.submitResult, ::bindSubmitResult)
    }

    /**
     * The adapter casts the selection to Long, so any other type throws ClassCastException.
     */
    companion object {
        /**
         * The date picker's confirm callback: the picked day (epoch milliseconds) goes to the
         * form's date listener.
         */
        fun SelectedDateListener(fragment: ViewAppointmentFragment): (Any) -> Unit =
            { selection -> fragment.SelectedDateListener(Date(selection as Long)) }
    }
}
