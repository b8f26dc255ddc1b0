/*
 * Shows a bottom sheet listing shipping rates, built from the fragment arguments "_country",
 * "_city", "_currency" and "_type", which Koin passes to CurrencyViewModel. onViewCreated first
 * seeds ShippingRateAdapter with the local flag, country and currency taken from those arguments.
 * After that, two LiveData streams keep the adapter up to date: country changes update the
 * adapter's country and the tab selection, and rate results replace the items and the currency.
 * Tapping a country icon calls updateCountry, which makes the view model request new rates.
 */
package app.shipping

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.common.BindingBottomSheetDialogFragment
import app.filter.DividerItemDecoration
import app.ui.common.VerticalSpacingDecoration
import app.ui.utils.CurrencyRegistry
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.databinding.BottomsheetOverSeasShippingRateBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OverseasShippingFragment :
    BindingBottomSheetDialogFragment<BottomsheetOverSeasShippingRateBinding>(BindingInflater) {

    override fun isBottomSheetEnabled() = true

    private val adapter = ShippingRateAdapter()

    /**
     * The arguments are read lazily on first access to viewModel, and are given in the order of
     * CurrencyViewModel's first four constructor parameters.
     */
    val viewModel: CurrencyViewModel by viewModel {
        parametersOf(
            arguments?.getString("_country"),
            arguments?.getString("_city"),
            arguments?.getString("_currency"),
            arguments?.getString("_type")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.fab.setOnClickListener {
            dismiss()
        }

        // Country tabs are only offered when no country was passed in
        binding.tabs.isVisible = viewModel.countryCode == null

        binding.icSG.setOnClickListener {
            viewModel.updateCountry(CurrencyViewModel.Country.Singapore)
        }

        binding.icID.setOnClickListener {
            viewModel.updateCountry(CurrencyViewModel.Country.Indonesia)
        }

        // The local title needs both type "local" and country "ID", so type "local" with "SG"
        // still shows the overseas label.
        val titleRes = if (viewModel.type == "local" && viewModel.countryCode == "ID") {
            R.string.label_local_shipping
        } else {
            R.string.label_overseas_shipping
        }

        binding.title.setText(titleRes)

        with(binding) {

            val layoutManager = LinearLayoutManager(requireContext())
            recyclerview.layoutManager = layoutManager

            val isLocal = viewModel.type == "local"
            val country = viewModel.countryCode
            // Without a currency argument, this falls back to the registry's code for the passed
            // country, or for "SG" when none was passed, until a rate result supplies its own
            // currency.
            val currency =
                viewModel.selectedCurrency ?: CurrencyRegistry.getCurrencyCodeForCountry(
                    viewModel.countryCode ?: "SG"
                )

            with(adapter) {
                this.isLocal = isLocal
                this.country = country
                this.currency = currency
                refresh()
            }

            recyclerview.adapter = adapter

            recyclerview.addItemDecoration(
                DividerItemDecoration(
                    divider = ResourcesCompat.getDrawable(
                        recyclerview.resources,
                        R.drawable.divider_drawable,
                        null
                    )!!,
                    paddingStartPixels = recyclerview.resources.getDimensionPixelSize(R.dimen.padding_xsmall),
                    paddingEndPixels = recyclerview.resources.getDimensionPixelSize(R.dimen.padding_xsmall),
                )
            )

            recyclerview.addItemDecoration(
                VerticalSpacingDecoration(
                    recyclerview.resources.getDimensionPixelSize(R.dimen.padding_xsmall),
                    recyclerview.resources.getDimensionPixelSize(R.dimen.padding_small)
                )
            )
        }

        // This fires only once a country is set, either from the argument or from a tab tap, so
        // when no country is passed both icons stay unselected until a tap.
        viewModel.country.observe(this) { country ->

            val countryCode = country?.getCode()

            adapter.country = countryCode

            adapter.refresh()

            binding.icSG.isSelected = country == CurrencyViewModel.Country.Singapore
            binding.icID.isSelected = country == CurrencyViewModel.Country.Indonesia
        }

        viewModel.rates.observe(this) { ratesData ->

            val rates = ratesData?.data

            // Results without data are ignored and the list keeps its previous items; otherwise
            // the payload's currency replaces the one derived from the arguments.
            rates?.let {

                adapter.setItems(
                    rates.data.map { rateModel ->
                        ShippingRateAdapter.RateItem(rateModel = rateModel)
                    }
                )

                adapter.currency = rates.currency

                adapter.refresh()
            }
        }
    }

    /**
     * Supplies the base class with the inflated binding for this sheet's layout.
     */
    private object BindingInflater : (LayoutInflater) -> BottomsheetOverSeasShippingRateBinding {

        override fun invoke(layoutInflater: LayoutInflater): BottomsheetOverSeasShippingRateBinding {

            return BottomsheetOverSeasShippingRateBinding.inflate(layoutInflater)
        }
    }
}
