/*
 * Lists the offers whose statuses come from its arguments, asking for the next page when the list
 * stops at its bottom. The view model is built with that status list; the adapter's callbacks open
 * the item's details or restart the main screen on the cart tab. Each result on offers drives the
 * adapter, the empty view and the bottom loader. The scroll listener added in onViewCreated is
 * removed in onDestroyView, before the binding is released.
 */
package app.offers.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickDispatcher
import app.ui.common.BindingFragment
import app.ui.utils.FailureHandler
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.databinding.FragmentPurchaseListBinding
import com.tortalin.firstluxury.domain.model.OfferStatus
import com.tortalin.firstluxury.presentation.features.MainActivity
import com.tortalin.firstluxury.presentation.features.item.published.PublishItemDetailsActivity
import extensions.collect
import extensions.hide
import extensions.show
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * One tab of my offers: the offers with the statuses of the "status" argument, a page at a time.
 * An offer opens its item; an accepted one is paid from the cart. With none, the shop is offered.
 */
class OfferListFragment : BindingFragment<FragmentPurchaseListBinding>(FragmentPurchaseListBinding::inflate) {

    private val viewModel: OfferListViewModel by viewModel {
        // A missing arguments bundle or key passes null into the view model's parameters.
        parametersOf(arguments?.getParcelableArrayList<OfferStatus>("status"))
    }

    private val failureHandler: FailureHandler by inject()

    private val adapter = OfferListAdapter().apply {
        onOfferClicked = {
            startActivity(Intent(requireActivity(), PublishItemDetailsActivity::class.java).putExtra("ITEM_ID", it.inventoryId))
        }
        onAcceptedOfferClick = {
            startActivity(Intent(requireActivity(), MainActivity::class.java).apply {
                // Clearing the task leaves the restarted main screen as the only activity, with
                // SELECT_TAB set to SELECTED_CART.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                putExtra("SELECT_TAB", "SELECTED_CART")
            })
        }
    }

    override fun onDestroyView() {
        // Cleared before super, so no listener holding this fragment stays on the view being torn
        // down.
        binding.recyclerView.clearOnScrollListeners()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // A page is asked for only when the list cannot scroll further down (direction 1)
                // and scrolling has come to rest, so a drag that ends at the bottom asks once.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Launched in the view model's scope, so a load keeps running if the view is
                    // destroyed while it waits.
                    viewModel.viewModelScope.launch { viewModel.pager.loadNextPage() }
                }
            }
        })
        binding.actionButton.setOnClickListener(ClickDispatcher(this, 7))
        binding.tvTitle.text = getString(
            when (viewModel.status.firstOrNull()) {
                OfferStatus.PENDING -> R.string.offers_title_pending
                OfferStatus.REJECTED -> R.string.offers_title_rejected
                else -> R.string.offers_title_accepted
            }
        )

        collect(viewModel.offers) { result ->
            when (result) {
                is Result.Loading -> if (result.data.isNullOrEmpty()) binding.bottomLoader.hide() else binding.bottomLoader.show()
                is Result.Success -> {
                    val offers = result.data.orEmpty()
                    adapter.submitList(offers)
                    // A success with null data counts as empty and shows the empty view.
                    if (offers.isEmpty()) binding.viewEmptyView.show() else binding.viewEmptyView.hide()
                    binding.bottomLoader.hide()
                }
                is Result.Failure -> {
                    // The adapter keeps the list it had; only the loader is hidden before the
                    // failure is passed on.
                    binding.bottomLoader.hide()
                    failureHandler.handleFailure(requireActivity(), result)
                }
            }
        }
    }
}
