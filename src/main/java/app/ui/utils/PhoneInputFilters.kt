/*
 * Limits a phone field's length by the selected country.
 */
package app.ui.utils

import android.text.InputFilter
import com.tortalin.firstluxury.R
import com.google.android.material.textfield.TextInputEditText

object PhoneInputFilters {

    fun applyPhoneLengthFilter(phoneEditText: TextInputEditText, countryCode: String) {
        // Replaces all existing filters on the field; only the exact code "ID" gets the Indonesian
        // limit, and every other code gets the Singapore one.
        phoneEditText.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(
                if (countryCode == "ID") {
                    phoneEditText.resources.getInteger(R.integer.max_length_phone_indonesia)
                } else {
                    phoneEditText.resources.getInteger(R.integer.max_length_phone_singapore)
                }
            )
        )
    }
}
