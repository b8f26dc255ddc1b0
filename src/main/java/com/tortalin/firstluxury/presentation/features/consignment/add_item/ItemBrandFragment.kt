/*
 * Shows the brand step, titled "1/6", as a step-title header above a brand list. The list is
 * filled from the shared view model's brandResult, and the chosen brand is written back to that
 * view model before navigating to the category step. Tapping an ordinary brand selects it and
 * moves on at once. Tapping the "others" entry only marks it selected and redraws the list; the
 * button turns on once a non-empty name has been typed for it. The toolbar and back press both
 * open the activity's exit dialog.
 */
package com.tortalin.firstluxury.presentation.features.consignment.add_item

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.databinding.FragmentSelectItemBrandBinding
import app.ui.common.BindingFragment
import app.consignment.ui.AddItemViewModel
import app.consignment.ui.BrandAdapter as ListingOfferViewModel
import app.consignment.ui.StepTitleAdapter
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import extensions.FlowCollectors

class ItemBrandFragment : BindingFragment<FragmentSelectItemBrandBinding>(FragmentSelectItemBrandBinding::inflate) {
    private val viewModel: AddItemViewModel by activityViewModel()
    private val concatAdapter = ConcatAdapter()
    /**
     * Created in onCreate rather than at declaration because its click lambda refers back to this
     * adapter.
     */
    private lateinit var itemBrandAdapter: ListingOfferViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        concatAdapter.addAdapter(
            StepTitleAdapter("1/6", getString(R.string.select_brand)),
        )
        itemBrandAdapter = ListingOfferViewModel(
            onClick = { position, model ->
                itemBrandAdapter.items.forEach { it.isSelected = false }
                itemBrandAdapter.items[position].isSelected = !model.isSelected
                if (!model.title.equals(getString(R.string.others), ignoreCase = true)) {
                    selectBrandAndNavigate()
                } else {
                    // The "others" row waits for a typed name, so the list is only redrawn to show
                    // the new selection.
                    concatAdapter.notifyDataSetChanged()
                }
            },
            onTextChange = { _, model ->
                binding.button.isEnabled =
                    model.title.equals(getString(R.string.others), ignoreCase = true) &&
                        !model.otherBrand.isNullOrEmpty()
            }
        )
        concatAdapter.addAdapter(itemBrandAdapter)
    }

    fun selectBrandAndNavigate() {
        // Hide the soft keyboard left open by the "other brand" input
        context?.let {
            val inputMethodManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.rvBrand.windowToken, 0)
        }
        // At least one item must be selected here, because first throws when none match.
        val brand = itemBrandAdapter.items.first { it.isSelected }
        viewModel.brandName = brand.title
        // The typed name is stored alongside the title so later steps can use it when "others" was
        // chosen.
        viewModel.otherBrand = brand.otherBrand
        val bundle = Bundle()
        // The bundle is empty; the brand travels through the activity-scoped view model instead.
        findNavController().navigate(R.id.action_itemBrandFragment_to_itemCategoryFragment2, bundle)
    }

    override fun handleBackPress() {
        (requireActivity() as AddItemActivity).showExitDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            (requireActivity() as AddItemActivity).showExitDialog()
        }
        binding.button.setOnClickListener {
            selectBrandAndNavigate()
        }
        binding.rvBrand.adapter = concatAdapter

        FlowCollectors.collectOnViewLifecycle(this, viewModel.brandResult) {
            // Each emission replaces the whole list, and a null result shows as an empty list.
            itemBrandAdapter.items = it ?: listOf()
            itemBrandAdapter.notifyDataSetChanged()
        }

        // Re-enables the button when the user returns to this step after a brand was already
        // chosen.
        binding.button.isEnabled = !viewModel.brandName.isNullOrEmpty()
    }
}
