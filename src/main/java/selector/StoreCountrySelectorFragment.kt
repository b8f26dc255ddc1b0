/*
 * Lists store countries from StoreCountryViewModel under a leading All countries row and reports
 * the chosen country code through onCountrySelected. The "_country_code" argument decides the
 * tick: a null or blank code ticks All countries, and otherwise the row with the equal code is
 * ticked.
 */
package selector

import android.os.Bundle
import android.view.View
import app.R
import app.databinding.SelectorFragmentBinding
import extensions.observe
import org.koin.androidx.viewmodel.ext.android.viewModel

class StoreCountrySelectorFragment(
    private val onCountrySelected: (String) -> Unit = {},
) : SelectorFragment() {

    private val viewModel: StoreCountryViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding as SelectorFragmentBinding
        binding.title.text = getString(R.string.select_store_country)

        val countryCode = arguments?.getString("_country_code")

        observe(viewModel.countries) { list ->
            val allCountries = BottomSheetItem(
                text = getString(R.string.all_countries),
                isSelected = countryCode.isNullOrBlank(),
                value = ALL_COUNTRIES
            )

            val items = mutableListOf(allCountries)
            // Rows, including All countries, are submitted only once the view model delivers a
            // non-null list. Until then nothing is shown.
            list?.let {
                items.addAll(it.map { item ->
                    BottomSheetItem(
                        text = item.countryName,
                        isSelected = item.countryCode == countryCode,
                        value = item.countryCode
                    )
                })

                submitItems(items)
            }
        }
    }

    override fun onItemSelected(item: BottomSheetItem) {
        val currentLanguage = arguments?.getString("_country_code")
        // Picking the current value again is ignored and keeps the sheet open. Picking All
        // countries sends the fixed value "all_countries", even when the current code is blank.
        if (item.value != currentLanguage) {
            onCountrySelected(item.value)
            dismiss()
        }
    }

    companion object {
        private const val ALL_COUNTRIES = "all_countries"
    }
}
