/*
 * Runs the last add-item step: a list of a step title and a details form, plus a continue button
 * that submits the form. The details adapter edits an AddItemSummary made in onCreate and calls
 * back on each change. The button is enabled only when every summary field, the shared view
 * model's price and a non-empty photo list are all set. Pressing it hands the summary to the
 * activity-scoped view model. Its photoState flow then disables the button while loading, finishes
 * the activity on success, or reports the failure and re-enables the button.
 */
package com.tortalin.firstluxury.presentation.features.consignment.add_item

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.AddItemSummary
import app.ui.common.BindingFragment
import app.consignment.ui.AddItemViewModel
import app.consignment.ui.ItemDetailsAdapter
import app.consignment.ui.StepTitleAdapter
import app.databinding.ItemFillDetailsBinding
import app.ui.utils.FailureHandler
import extensions.collectLatestFlow
import extensions.hide
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.tortalin.android.core.domain.base.entity.Result

class ItemFillDetailsFragment :
    BindingFragment<ItemFillDetailsBinding>(ItemFillDetailsBinding::inflate) {

    /**
     * Adapters are added in onCreate, which runs once per fragment instance, so a recreated view
     * reuses the same list without adding them twice.
     */
    val adapter = ConcatAdapter()
    lateinit var detailsAdapter: ItemDetailsAdapter
    val viewModel: AddItemViewModel by activityViewModel()
    private val service: FailureHandler by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val summary = AddItemSummary()
        // The change callback dereferences binding with !!, so it must fire only while the view
        // exists. The second lambda opens the activity's exit dialog.
        detailsAdapter = ItemDetailsAdapter(summary, {
            System.out.println(detailsAdapter.summary)
            // Continue is only possible once every required detail and at least one photo is set
            binding!!.button.isEnabled =
                viewModel.price != null && detailsAdapter.summary.model != null && detailsAdapter.summary.isNew != null && detailsAdapter.summary.size != null && detailsAdapter.summary.isDamage != null && viewModel.photos != null && viewModel.photos!!.isNotEmpty() && detailsAdapter.summary.isCompletionSet != null
        }, { (requireActivity() as AddItemActivity).showExitDialog() })

        val s = getString(R.string.label_add_item_title)
        val stepTitle = StepTitleAdapter("6/6", s)
        adapter.addAdapter(stepTitle)
        adapter.addAdapter(detailsAdapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button starts disabled each time the view is created. Only the change callback or a
        // summaryState emission turns it on.
        binding!!.button.isEnabled = false
        binding!!.recyclerView.adapter = adapter
        binding!!.toolbar.setNavigationOnClickListener {
            (requireActivity() as AddItemActivity).showExitDialog()
        }
        binding!!.button.setOnClickListener { viewModel.completeSelection(detailsAdapter.summary) }
        // Any summaryState emission enables the button, whether or not the form fields are
        // complete.
        collectLatestFlow(viewModel.summaryState) {
            binding!!.button.isEnabled = true
            binding!!.loadingView.root.hide()
        }
        collectLatestFlow(viewModel.photoState) {
            when (it) {
                is Result.Loading -> binding!!.button.isEnabled = false
                is Result.Success -> {
                    binding!!.button.isEnabled = true
                    (requireActivity() as AddItemActivity).finish()
                }

                is Result.Failure -> {
                    service.handleFailure(requireActivity(), it)
                    // The button is re-enabled after the failure is shown, so the user can press
                    // continue again.
                    binding!!.button.isEnabled = true
                }
            }
        }
    }
}
