/*
 * Shows the category step, titled "2/6", as a step-title header above a category list filled from
 * the shared view model's categoryResult. Tapping a category makes it the only selection, stores
 * its title on the view model and navigates to the consignment-rate step. A click that reports a
 * null item opens the activity's exit dialog instead. The toolbar and back press also open that
 * exit dialog.
 */
package com.tortalin.firstluxury.presentation.features.consignment.add_item

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.databinding.FragmentSelectItemCategoryBinding
import com.tortalin.firstluxury.domain.model.CategoryModel
import app.ui.common.BindingFragment
import app.consignment.ui.AddItemViewModel
import app.consignment.ui.CategorySectionAdapter.CategoryAdapter
import app.consignment.ui.StepTitleAdapter
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import extensions.FlowCollectors

class ItemCategoryFragment :
    BindingFragment<FragmentSelectItemCategoryBinding>(FragmentSelectItemCategoryBinding::inflate) {
    private val viewModel: AddItemViewModel by activityViewModel()
    private val concatAdapter = ConcatAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        concatAdapter.addAdapter(
            StepTitleAdapter("2/6", getString(R.string.select_category)),
        )
        // categoryAdapter is declared further down, but it is initialized when the fragment is
        // constructed, so it already exists here.
        concatAdapter.addAdapter(categoryAdapter)
    }

    fun selectCategoryAndNavigate() {
        // Throws if no category is selected; the button and the click path both reach this only
        // after a selection.
        val category = categoryAdapter.items.first { it.isSelected }
        viewModel.category = category.title
        val bundle = Bundle()
        findNavController().navigate(
            R.id.action_itemCategoryFragment_to_pickConsignmentRate,
            bundle
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            (requireActivity() as AddItemActivity).showExitDialog()
        }
        binding.button.setOnClickListener {
            selectCategoryAndNavigate()
        }

        FlowCollectors.collectOnViewLifecycle(this, viewModel.categoryResult) {
            // Null becomes an empty list, and the whole concat adapter is redrawn, including the
            // header.
            categoryAdapter.items = it ?: listOf()
            concatAdapter.notifyDataSetChanged()
        }
        binding.recyclerView.adapter = concatAdapter
        // Keeps the button on when returning to this step with a category already stored.
        binding.button.isEnabled = !viewModel.category.isNullOrEmpty()
    }

    private fun onItemClicked(position: Int, data: CategoryModel?) {
        if (data != null) {
            binding.button.isEnabled = true
            categoryAdapter.items.forEach {
                it.isSelected = false
            }
            // Every row was just cleared, so this leaves the tapped category as the only selected
            // one.
            categoryAdapter.items[position].isSelected = !data.isSelected
            selectCategoryAndNavigate()
        } else {
            (requireActivity() as AddItemActivity).showExitDialog()
        }
    }

    private val categoryAdapter = CategoryAdapter { position, data ->
        onItemClicked(position, data)
    }

    override fun handleBackPress() {
        (requireActivity() as AddItemActivity).showExitDialog()
    }
}
