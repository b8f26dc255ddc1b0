/*
 * Lists countries from SelectCountryViewModel in the selector sheet and hands the chosen
 * CountryModel to onCountrySelected. The "_ship_only" argument picks which use case loads the
 * list. Each emission of countryResult is mapped to rows, which are ticked by country code when
 * "_country" is given or by phone code when "_phone_code" is given. Every row carries the country
 * code as its value.
 */
package selector

import android.os.Bundle
import android.view.View
import app.R
import app.databinding.SelectorFragmentBinding
import extensions.observe
import com.tortalin.firstluxury.domain.model.CountryModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CountrySelectorFragment(
    private val onCountrySelected: (CountryModel) -> Unit = {},
) : SelectorFragment() {

    private val viewModel: SelectCountryViewModel by viewModel {
        // A missing arguments bundle or key counts as false.
        parametersOf(arguments?.getBoolean("_ship_only") == true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding as SelectorFragmentBinding
        binding.title.setText(R.string.choose_country)

        val excluded = arguments?.getStringArrayList("_exclude")

        observe(viewModel.countryResult) { it ->
            it?.let { list ->
                val countryCode = arguments?.getString("_country")
                countryCode?.let { code ->
                    val items = list.map { item ->
                        BottomSheetItem(
                            text = item.name,
                            isSelected = item.code == code,
                            value = item.code
                        )
                    }

                    // Codes listed in "_exclude" are dropped, and a null or empty list keeps every
                    // country.
                    submitItems(items.filter { excluded.isNullOrEmpty() || it.value !in excluded }.toMutableList())
                }

                val phoneCode = arguments?.getString("_phone_code")
                phoneCode?.let { code ->
                    val items = list.map { item ->
                        BottomSheetItem(
                            text = item.name,
                            isSelected = item.phoneCode == code,
                            value = item.code
                        )
                    }

                    submitItems(items.toMutableList())
                }
            }
        }
    }

    override fun onItemSelected(item: BottomSheetItem) {
        // The row value is only a country code, so it is matched back to the full model in the
        // last loaded list. If nothing matches, only dismiss runs.
        viewModel.countryResult.value?.firstOrNull { it.code == item.value }?.let {
            onCountrySelected(it)
        }

        dismiss()
    }
}
