/*
 * Builds and shows a Material single-date picker for appointment dates, limited by two validators
 * that must both pass. showDatePicker works out the bounds, gets the builder from
 * createDateRangePicker and passes the chosen day to the caller as a Date.
 */
package app.ui.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.tortalin.firstluxury.R
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CalendarConstraints.DateValidator
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object DatePickerHelper {

    fun createDateRangePicker(context: Context, startDate: Long, endDate: Long): MaterialDatePicker.Builder<Long> {
        // DateValidatorPointForward allows days at or after startDate and
        // DateValidatorPointBackward allows days at or before endDate;
        // CompositeDateValidator.allOf keeps only the days that are valid for both.
        val dateValidatorMin: DateValidator = DateValidatorPointForward.from(startDate)
        val dateValidatorMax: DateValidator = DateValidatorPointBackward.before(endDate)
        val listValidators = ArrayList<DateValidator>()
        listValidators.add(dateValidatorMin)
        listValidators.add(dateValidatorMax)

        return MaterialDatePicker.Builder.datePicker().apply {
            setTitleText(context.getString(R.string.select_appointment_date))
            setTheme(R.style.MaterialCalendarTheme)
            // The list always holds the two validators here, so the constraints are always set.
            if (!listValidators.isEmpty()) {
                val constraintsBuilderRange = CalendarConstraints.Builder()
                    .setValidator(CompositeDateValidator.allOf(listValidators))
                    .build()
                setCalendarConstraints(constraintsBuilderRange)
            }
            setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
        }
    }

    fun showDatePicker(activity: FragmentActivity, onDateSelected: (Date) -> Unit) {
        // Allowed days run from tomorrow to 30 days ahead. The picker gives a day as its midnight
        // in UTC, so the first bound is tomorrow's; the last counts from the current time.
        val calendar1 = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = MaterialDatePicker.todayInUtcMilliseconds(); add(Calendar.DAY_OF_YEAR, 1) }
        // Unlike the lower bound, this uses the device time zone and the current time of day
        // rather than a midnight.
        val calendar2 = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 30) }
        val dateRangePicker = DatePickerHelper
            .createDateRangePicker(activity, calendar1.timeInMillis, calendar2.timeInMillis)
            .build()

        dateRangePicker.addOnPositiveButtonClickListener(
            MaterialPickerOnPositiveButtonClickListener(
                object : (Long?) -> Unit {
                    override fun invoke(date: Long?) {
                        // The selection arrives as milliseconds at UTC midnight of the chosen day.
                        // A null selection is ignored, so the callback runs only for a real pick.
                        date?.let {
                            onDateSelected(Date(it))
                        }
                    }
                }
            )
        )

        dateRangePicker.addOnNegativeButtonClickListener(MaterialDatePickerListener())
        dateRangePicker.addOnCancelListener(ListingViewModel())
        // The picker's own toString serves as the fragment tag.
        dateRangePicker.show(activity.supportFragmentManager, dateRangePicker.toString())
    }
}
