package app.country

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.tortalin.firstluxury.R
import java.util.Locale

/**
 * Tells why checkout keeps the country of the selected items ("_fixed_country", a country code):
 * they are sold in that country.
 */
class FixedCountryFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val code = arguments?.getString("_fixed_country").orEmpty()
        val country = Locale("", code).getDisplayCountry(Locale.ENGLISH)
        return AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.checkout_fixed_country, country))
            .setPositiveButton(R.string.ok, null)
            .create()
    }
}
