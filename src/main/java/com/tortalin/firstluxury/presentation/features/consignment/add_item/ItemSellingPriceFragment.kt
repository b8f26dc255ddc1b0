/*
 * Runs the selling-price step, where a step title, a price-entry adapter and a consignment-rate
 * list share one RecyclerView through a ConcatAdapter. The price adapter reports edits through
 * onSummaryChanged, which enables the next button only for a valid pair of prices. Rates collected
 * from the view model feed both the rate list and the price adapter. Pressing next copies the
 * take-back price and the minimum-offer settings into the shared view model, then the activity
 * either advances or exits.
 */
package com.tortalin.firstluxury.presentation.features.consignment.add_item

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import app.ui.common.BindingFragment
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.databinding.FragmentItemSellingPriceBinding
import com.tortalin.firstluxury.domain.model.AddItemSummary
import app.consignment.ui.AddItemFragment
import app.consignment.ui.AddItemViewModel
import app.consignment.ui.StepTitleAdapter
import app.ui.utils.CurrencyRegistry
import extensions.collectWithLifecycle
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.consignment.rates.ConsignmentRateAdapter

class ItemSellingPriceFragment : BindingFragment<FragmentItemSellingPriceBinding>(FragmentItemSellingPriceBinding::inflate) {

    private val viewModel: AddItemViewModel by activityViewModel()
    private val concatAdapter = ConcatAdapter()
    private val headerAdapter = ConsignmentRateAdapter()
    /**
     * Created in onCreate, which runs before onViewCreated, where its summary is read on every
     * click of next.
     */
    private lateinit var sellingPriceAdapter: AddItemFragment
    private val summary = AddItemSummary()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every edit in this adapter calls back into onSummaryChanged, and that callback is the
        // only path that turns the next button on.
        sellingPriceAdapter = AddItemFragment(summary, ::onSummaryChanged, true, CurrencyRegistry.countryCurrency.countryCode)

        concatAdapter.addAdapter(StepTitleAdapter("5/6", getString(R.string.item_selling_price)))
        concatAdapter.addAdapter(sellingPriceAdapter)
        // The order of the added adapters sets the display order: title first, then price entry,
        // then rates.
        concatAdapter.addAdapter(headerAdapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts disabled even if the view model already holds a price, so the user must edit the
        // price before moving on.
        binding.nextButton.isEnabled = false
        binding.recyclerView.adapter = concatAdapter

        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        binding.nextButton.setOnClickListener {
            viewModel.price = sellingPriceAdapter.summary.takeBackPrice
            viewModel.isMinOfferPrice = sellingPriceAdapter.summary.isMinOfferPrice
            viewModel.minOfferPrice = sellingPriceAdapter.summary.minOfferPrice
            if (!viewModel.fromMyItems)
                (requireActivity() as ActionCommand).execute(BaseActionCommand.MOVE_NEXT)
            else
                (requireActivity() as ActionCommand).execute(BaseActionCommand.EXIT)
        }

        collectWithLifecycle(viewModel.consignmentRateResult) {
            // A null result is treated as no rates. Both consumers get the same list, and
            // notifyDataSetChanged then refreshes every section.
            headerAdapter.setItems(it ?: emptyList())
            sellingPriceAdapter.rates = it ?: emptyList()
            concatAdapter.notifyDataSetChanged()
        }
    }


    // A positive take-back price is required; a minimum offer, when chosen, must be positive and below it.
    private fun onSummaryChanged() {
        // Example: a take-back price of 100 with the minimum offer off enables next. With the
        // minimum offer on, 80 enables it, while 100, 120, 0 or no value disable it. A take-back
        // price of 0 or none always disables it.
        if (sellingPriceAdapter.summary.takeBackPrice != null && sellingPriceAdapter.summary.takeBackPrice!! > 0) {
            if (sellingPriceAdapter.summary.isMinOfferPrice) {
                if (sellingPriceAdapter.summary.minOfferPrice != null) {
                    binding.nextButton.isEnabled = sellingPriceAdapter.summary.minOfferPrice!! < sellingPriceAdapter.summary.takeBackPrice!! && sellingPriceAdapter.summary.minOfferPrice!! > 0
                } else {
                    binding.nextButton.isEnabled = false
                }
            } else
                binding.nextButton.isEnabled = true
        } else
            binding.nextButton.isEnabled = false
    }
}
