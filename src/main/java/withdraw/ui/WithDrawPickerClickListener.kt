/*
 * Opens the withdraw screen's pickers. Action 0 shows a country selector, and any other code shows
 * a date range picker for the pickup form's time slot. Both dialogs use the activity's fragment
 * manager. Their results come back through the listeners passed in here, not through a return
 * value.
 */
package withdraw.ui

import android.os.Bundle
import android.view.View
import adapter.FunctionAdapter
import app.publish.SwitchLambda as DispatchFunction
import app.publish.DispatchFunction as SwitchLambda
import app.ui.utils.CurrencyRegistry
import app.ui.utils.DatePickerHelper
import com.tortalin.firstluxury.databinding.ActivityWithdrawItemBinding as WithDrawBinding
import com.tortalin.firstluxury.presentation.common.TimeSlotView
import com.tortalin.firstluxury.presentation.features.withdraw.WithDrawActivity
import selector.CountrySelectorFragment
import java.util.Calendar

class WithDrawPickerClickListener(
    private val activity: WithDrawActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity) {
            when (action) {
                0 -> {
                    // Preselects the country the view model already holds, falling back to the
                    // CurrencyRegistry currency's country code when none has been chosen yet.
                    val countryCode = viewModel.country?.code ?:
                    CurrencyRegistry.currency.countryCode

                    // The chosen country returns to the activity through
                    // WithDrawActivity.CountryPickedListener.
                    val picker = CountrySelectorFragment(
                        WithDrawActivity.CountryPickedListener(this@with),
                    )
                    picker.arguments = Bundle().apply {
                        putBoolean("_ship_only", true)
                        putString("_country", countryCode)
                    }
                    picker.show(supportFragmentManager,
                        CountrySelectorFragment::class.java.simpleName)
                }

                else -> {
                    // Only the hour is zeroed; minutes and seconds keep the current time. A click
                    // at 14:25 therefore gives a lower bound three days ahead at 00:25.
                    val today = Calendar.getInstance()
                    today.set(Calendar.HOUR_OF_DAY, 0)
                    today.add(Calendar.DAY_OF_MONTH, 3)
                    val minDate = today.timeInMillis

                    // The upper bound is built the same way, 90 days ahead, so the picker spans
                    // day 3 to day 90 from today.
                    val maxDate = Calendar.getInstance().apply {
                        set(Calendar.HOUR_OF_DAY, 0)
                        add(Calendar.DAY_OF_MONTH, 90)
                    }.timeInMillis

                    // Assumes the activity's binding is the withdraw layout and that its pickup
                    // form's timeSlot is a TimeSlotView. Either cast throws otherwise.
                    val timeSlotView = (binding as WithDrawBinding).pickupForm.timeSlot as TimeSlotView

                    val onDateSelected = SwitchLambda(this@with, 5)
                    val context = timeSlotView.context
                    val datePicker = DatePickerHelper.createDateRangePicker(context, minDate, maxDate).build()
                    // On confirm, FunctionAdapter with code 2 hands the selection to
                    // DispatchFunction with code 3, together with the time slot view and
                    // onDateSelected.
                    datePicker.addOnPositiveButtonClickListener(
                        FunctionAdapter(
                            DispatchFunction(3, timeSlotView, onDateSelected),
                            2,
                        ),
                    )
                    datePicker.show(supportFragmentManager, datePicker.toString())
                }
            }
        }
    }
}
