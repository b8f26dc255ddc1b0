/*
 * Bottom sheet whose list is driven by the view model: tab clicks call updateSelection,
 * selectedCountry marks the matching tab, and rates refills the adapter.
 */
package app.consignment.rates

import android.os.Bundle
import android.view.View
import extensions.observe
import app.ui.common.BindingBottomSheetDialogFragment
import app.databinding.BottomSheetConsignmentRatesBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Bottom sheet listing consignment rates per country.
 * A country passed through the fragment arguments hides the country tabs.
 */
class ConsignmentRatesFragment :
    BindingBottomSheetDialogFragment<BottomSheetConsignmentRatesBinding>(
        BottomSheetConsignmentRatesBinding::inflate
    ) {

    /**
     * The country argument, which may be null, is handed to the view model as its parameter.
     */
    val viewModel: RatesViewModel by viewModel {
        parametersOf(arguments?.getString(KEY_COUNTRY))
    }
    private val adapter = ConsignmentRateAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnClose.setOnClickListener { dismiss() }
        binding.recyclerView.adapter = adapter
        binding.tabs.visibility = if (viewModel.countryFilter == null) View.VISIBLE else View.GONE
        binding.tabSingapore.setOnClickListener {
            viewModel.updateSelection(RatesViewModel.Country.Singapore)
        }
        binding.tabIndonesia.setOnClickListener {
            viewModel.updateSelection(RatesViewModel.Country.Indonesia)
        }

        observe(viewModel.selectedCountry) {
            binding.tabSingapore.isSelected = it == RatesViewModel.Country.Singapore
            binding.tabIndonesia.isSelected = it == RatesViewModel.Country.Indonesia
        }

        observe(viewModel.rates) {
            // A null list is shown as empty, which leaves only the footer row.
            adapter.submitList(it?.toMutableList() ?: ArrayList())
            // Posting defers the scroll to the view's message queue, so it runs after the current
            // pass instead of at once.
            binding.recyclerView.post(Runnable { binding.recyclerView.scrollToPosition(0) })
        }
    }

    companion object {
        /**
         * The argument key that viewModel reads; setting it fixes the country.
         */
        const val KEY_COUNTRY = "_fixed_country"
    }
}
