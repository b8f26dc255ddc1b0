/*
 * Shows the user's pending consignment items in one RecyclerView, built from three child adapters
 * joined by a ConcatAdapter: a count header, the item rows and an add-more row. A country chooser
 * is shown until the view model reports a non-blank fixed country. After that, the "consignments
 * from" label, the rates button and the tooltip icon replace it. Clicks go to ConsignViewModel,
 * and the fragment reacts to its flows: combinedResults drives the list, the empty view and the
 * counts, and the two country flows drive the panels. ratesEvent opens a rates dialog, and
 * submitEvent starts the submit screen.
 */
package com.tortalin.firstluxury.presentation.features.consignment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.R
import app.databinding.FragmentConsignmentBinding
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel
import com.tortalin.firstluxury.presentation.features.consignment.add_item.AddItemActivity
import app.ui.common.AlertDialogFragment
import app.ui.common.BindingFragment
import app.consign.ui.AddMoreItemAdapter
import app.consign.ui.ConsignItemAdapter
import app.consign.ui.ConsignViewModel
import app.consign.ui.ItemCountAdapter
import app.consignment.rates.ConsignmentRatesFragment
import androidx.core.os.bundleOf
import extensions.collect
import extensions.makeGone
import extensions.makeVisible
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.utils.ClickableSpans.applyClickableSpans
import app.ui.utils.CurrencyRegistry
import app.ui.utils.FailureHandler
import app.ui.utils.startFragment

class ConsignFragment :
    BindingFragment<FragmentConsignmentBinding>(FragmentConsignmentBinding::inflate) {

    /**
     * Created in onCreateView and set to null in onDestroyView, so it exists only while a view
     * does; the safe calls cover the time when there is no view.
     */
    private var adapter: ConcatAdapter? = null

    val viewModel: ConsignViewModel by viewModel()

    /**
     * Starts at zero and changes only when bindItemResult receives a Success or Failure.
     */
    private val summaryAdapter = ItemCountAdapter().apply { count = 0 }
    private val addMoreAdapter = AddMoreItemAdapter(::onAddMoreItemClicked)
    /**
     * The three child adapters are fields, so they outlive view recreation; only the ConcatAdapter
     * wrapper is rebuilt with each view.
     */
    private val itemAdapter = ConsignItemAdapter(::onRemoveItem)

    private val dialogHelper: FailureHandler by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Built before super inflates the binding, so onViewCreated can add the children and
        // attach the wrapper to the RecyclerView.
        adapter = ConcatAdapter()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the long-lived children before the wrapper is dropped, so they can be added to
        // the next view's wrapper.
        adapter?.removeAdapter(summaryAdapter)
        adapter?.removeAdapter(itemAdapter)
        adapter?.removeAdapter(addMoreAdapter)
        adapter = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so any option picked but not confirmed is overwritten by the
        // stored country, and CurrencyRegistry follows the same value.
        viewModel.mutableFixedCountry.value =
            viewModel.consignRepository.getCountry()
        viewModel.mutableSelectedCountry.value =
            viewModel.consignRepository.getCountry()
        CurrencyRegistry.selectCountry(viewModel.consignRepository.getCountry())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order of these calls sets the order on screen: count header first, then items, then
        // the add-more row.
        adapter?.addAdapter(summaryAdapter)
        adapter?.addAdapter(itemAdapter)
        adapter?.addAdapter(addMoreAdapter)

        with(binding) {
            btnConsignmentRates.setOnClickListener {
                viewModel.loadConsignmentRates()
            }
            imgTooltips.setOnClickListener {
                consignHeader.isVisible = !consignHeader.isVisible
            }
            (consignHeader.content as? TextView)?.let { content ->
                content.applyClickableSpans(
                    Pair(getString(R.string.tooltip_consignment_head_clickable), View.OnClickListener {
                        // Tapping the clickable span hides the tooltip panel and reloads
                        // consignments.
                        consignHeader.makeGone()
                        viewModel.loadConsignments()
                    })
                )
            }
        }
        binding.rvConsignItems.adapter = adapter
        // Each option only records a pending choice in the view model; this btnSubmit belongs to
        // layoutCountry and confirms that choice.
        binding.layoutCountry.apply {
            layoutSg.setOnClickListener {
                viewModel.selectCurrency("SG")
            }
            layoutId.setOnClickListener {
                viewModel.selectCurrency("ID")
            }
            layoutOther.setOnClickListener {
                viewModel.selectCurrency("other_countries")
            }
            btnSubmit.setOnClickListener {
                viewModel.confirmCountry()
            }
        }
        collect(viewModel.combinedResults, ::bindItemResult)
        collect(viewModel.itemResult) {}
        collect(viewModel.fixedCountry, ::bindConsignmentCountry)
        collect(viewModel.selectedCountry, ::bindSelectedConsignmentCountry)
        binding.btnAddItem.setOnClickListener {
            onAddMoreItemClicked()
        }
        // This btnSubmit belongs to the main layout and submits the whole consignment.
        binding.btnSubmit.setOnClickListener {
            viewModel.submitConsignment()
        }
        // Each event builds a new ConsignmentRatesFragment that carries the emitted country as its
        // argument.
        collect(viewModel.ratesEvent) { country ->
            ConsignmentRatesFragment().apply { arguments = bundleOf(ConsignmentRatesFragment.KEY_COUNTRY to country) }
                .show(childFragmentManager, ConsignmentRatesFragment::class.java.simpleName)
        }
        // The emitted total reaches SubmitConsignmentActivity under the key "TOTAL_CONSIGNMENT".
        collect(viewModel.submitEvent) { total ->
            startFragment(this, mapOf("TOTAL_CONSIGNMENT" to total), SubmitConsignmentActivity::class)
        }
    }

    private fun onAddMoreItemClicked() {
        startFragment(this, clazz = AddItemActivity::class)
    }

    private fun onRemoveItem(consignItem: ConsignmentItemModel) {
        val alert: AlertDialogFragment = AlertDialogFragment.newInstance(
            getString(R.string.consign_remove_title),
            getString(R.string.settings_delete_consignment), getString(R.string.ok),
            getString(R.string.cancel),
            setCancel = false
        )
        // The item is removed only through the dialog's confirm callback; the list then updates
        // through combinedResults.
        alert.showDialog(childFragmentManager, "removeConsignment") {
            viewModel.removeConsignItem(consignItem)
        }
    }

    private fun bindConsignmentCountry(country: String?) {
        with(binding) {
            // Null, "" and "   " all count as no country, which shows the chooser and hides the
            // label, tooltip, rates button and empty view.
            val hasCountry = !country.isNullOrBlank()
            if (hasCountry) {
                tvConsignmentFrom.visibility = View.VISIBLE
                imgTooltips.visibility = View.VISIBLE
                btnConsignmentRates.visibility = View.VISIBLE
                layoutCountry.root.visibility = View.GONE
                // Reads the latest list result directly, because this can run before or after
                // combinedResults emits; null data and an empty list both show the empty view.
                val list = viewModel.combinedResults.value?.data as List<*>?
                viewConsignEmpty.visibility =
                    if (list.isNullOrEmpty()) View.VISIBLE else View.GONE

                // Any value other than "SG" or "ID", including "other_countries", gets the generic
                // name.
                val countryName = when {
                    country == "SG" -> getString(R.string.country_sg)
                    country == "ID" -> getString(R.string.country_id)
                    else -> getString(R.string.country_other)
                }
                tvConsignmentFrom.text =
                    getString(R.string.consignments_rates, countryName)
            } else {
                tvConsignmentFrom.visibility = View.GONE
                imgTooltips.visibility = View.GONE
                btnConsignmentRates.visibility = View.GONE
                layoutCountry.root.visibility = View.VISIBLE
                viewConsignEmpty.visibility = View.GONE
            }
        }
    }

    private fun bindSelectedConsignmentCountry(country: String?) {
        binding.layoutCountry.apply {
            // Submit is enabled for any non-blank value; a value matching none of the three codes
            // leaves every option unselected.
            btnSubmit.isEnabled = !country.isNullOrBlank()
            optionSg.isSelected = country == "SG"
            optionId.isSelected = country == "ID"
            optionOther.isSelected = country == "other_countries"
        }
    }

    private fun bindItemResult(result: Result<List<ConsignmentItemModel>>) {
        if (result is Result.Success) {
            val data = result.data
            if (!data.isNullOrEmpty()) {
                itemAdapter.submitList(data)
                binding.viewConsignEmpty.makeGone()
                binding.viewBottom.makeVisible()
            } else {
                // With an empty or null list, the empty view shows only when a country is fixed,
                // because otherwise the chooser fills that space.
                itemAdapter.submitList(emptyList())
                binding.viewConsignEmpty.visibility =
                    if (!viewModel.fixedCountry.value.isNullOrBlank()) View.VISIBLE else View.GONE
                binding.viewBottom.makeGone()
            }
            // The counts are plain properties, so each adapter is refreshed by hand. For example,
            // 3 items give both adapters a count of 3, and null data gives 0.
            summaryAdapter.count = data?.size ?: 0
            summaryAdapter.notifyDataSetChanged()
            addMoreAdapter.count = data?.size ?: 0
            addMoreAdapter.notifyDataSetChanged()
        } else if (result is Result.Failure) {
            // On failure the counts reset to zero, but the item adapter keeps its last list; the
            // failure is then passed to FailureHandler.
            val hasCountry = !viewModel.fixedCountry.value.isNullOrEmpty()
            binding.viewConsignEmpty.visibility = if (hasCountry) View.VISIBLE else View.GONE
            binding.viewBottom.makeGone()
            summaryAdapter.count = 0
            summaryAdapter.notifyDataSetChanged()
            addMoreAdapter.count = 0
            addMoreAdapter.notifyDataSetChanged()
            dialogHelper.handleFailure(requireActivity(), result)
        }
    }

    /** The number of items waiting to be submitted. */
    val pendingCount: Int get() = itemAdapter.itemCount
}
