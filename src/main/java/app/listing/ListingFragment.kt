/*
 * Shows one listing type's consignment items as a paged list, with the type read from the "type"
 * fragment argument. onCreateView creates the binding and onDestroyView clears it. onViewCreated
 * builds the adapter, loads the next page when scrolling stops at the bottom, and collects five
 * flows that update loaders, the list, an overlay and the sold section. Accept and reject taps
 * post the item to view-model inputs, and successful results post to loadTrigger again. The last
 * step of onViewCreated posts loadTrigger once, after all collectors are registered.
 */
package app.listing

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickDispatcher
import app.click.ClickDispatcher2
import app.databinding.ItemInfoBinding2
import logging.Logger2
import com.tortalin.android.core.domain.base.entity.Result
import app.ui.utils.FailureHandler
import extensions.FlowCollectors
import views.ViewVisibility
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel
import com.tortalin.firstluxury.domain.model.ListingType
import com.tortalin.firstluxury.presentation.features.item.consignment_item.ConsignmentItemDetailsActivity
import com.tortalin.firstluxury.presentation.features.me.listing.ListingOfferActivity
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ListingFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses in onViewCreated and
     * onDestroyView rely on that call order.
     */
    private var binding: ItemInfoBinding2? = null
    private lateinit var listingAdapter: ConsignmentItemAdapter
    private val viewModel: ListingViewModel by viewModel {
        // A missing "type" argument becomes an empty string, which is passed to getType on
        // UNKNOWN; the returned type is the view model's constructor parameter.
        parametersOf(ListingType.UNKNOWN.getType(arguments?.getString("type") ?: ""))
    }

    /**
     * Resolved from Koin on first access; the synchronized lazy makes concurrent first reads get
     * the same instance.
     */
    private val sharedEvents: ListingIdsViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get()
    }

    /**
     * Created with the fragment rather than the view; onViewCreated adds listingAdapter to it.
     */
    private val concatAdapter = ConcatAdapter()
    private val errorDialogHelper: FailureHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = ItemInfoBinding2.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Listeners are removed while binding is still set, because the scroll listener reads
        // binding.recyclerView.
        binding!!.recyclerView.clearOnScrollListeners()
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Safe to unwrap only because onCreateView, which assigns binding, runs first.
        val binding = binding!!

        binding.button.setOnClickListener(ClickDispatcher(this, 3))
        // The four callbacks handle an item tap, opening offers, accepting a suggestion and
        // rejecting one.
        listingAdapter = ConsignmentItemAdapter(
            viewModel.listingType,
            ::showConsignmentItem,
            ::showOffers,
            ::onAcceptSuggestedClicked,
            ::onRejectSuggestedClicked,
        )

        concatAdapter.addAdapter(listingAdapter)
        binding.recyclerView.apply {
            adapter = concatAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // canScrollVertically(1) is false when no content remains below, so paging
                    // waits until the user stops at the very end.
                    val canScrollVertically = binding.recyclerView.canScrollVertically(1)
                    // Reached the bottom and stopped scrolling: fetch the next page
                    if (!canScrollVertically && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        viewModel.loadNextPage()
                    }
                }
            })
        }
        binding.emptyText.text = getString(viewModel.listingType.emptyMessage)
        binding.secondaryButton.setOnClickListener(ClickDispatcher2(this, 6))

        // Each non-null emission of shared ids posts loadTrigger; null emissions are ignored.
        FlowCollectors.collectWithLifecycle(this, sharedEvents.ids) { eventIds ->
            eventIds?.let {
                Logger2.log("ListingFragment >>> publishItemObserve")
                viewModel.loadTrigger.postValue(null)
            }
        }
        FlowCollectors.collectWithLifecycle(this, viewModel.pageInput) { result ->
            when (result) {
                is Result.Loading -> {
                    // With no data yet, the blocking loader shows. With existing data, only the
                    // bottom loader shows: null data gives blocking visible and bottom gone, 20
                    // items give blocking gone and bottom visible. An empty list hides both.
                    binding.noneBlockLoading.visibility = if (result.data == null) View.VISIBLE else View.GONE
                    binding.bottomLoader.visibility = if (result.data.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                is Result.Success -> {

                    ViewVisibility.hide(binding.noneBlockLoading)
                    binding.bottomLoader.hide()
                    // Null data is submitted as an empty list; notifyDataSetChanged then forces
                    // every row to rebind.
                    listingAdapter.submitList(result.data ?: listOf())
                    listingAdapter.notifyDataSetChanged()
                    // Null and empty data both show the empty view.
                    if (result.data.isNullOrEmpty()) {
                        ViewVisibility.show(binding.viewEmptyView)
                    }
                    else{
                        ViewVisibility.hide(binding.viewEmptyView)
                    }
                }
                is Result.Failure -> {
                    binding.bottomLoader.hide()
                    ViewVisibility.hide(binding.noneBlockLoading)
                    // Both loaders are hidden before the failure is handed to the handler, so no
                    // spinner stays behind a dialog.
                    errorDialogHelper.handleFailure(requireActivity(), result)
                }
            }
        }
        FlowCollectors.collectWithLifecycle(this, viewModel.pageResult) { result ->
            when (result) {
                is Result.Loading -> {
                    // The overlay frame shows while the action runs and collapses on both success
                    // and failure.
                    ViewVisibility.show(binding.frameContainer.root)
                }
                is Result.Success -> {
                    ViewVisibility.collapse(binding.frameContainer.root)
                    // On success, the code posts loadTrigger, calls reload and then shows the
                    // success toast.
                    viewModel.loadTrigger.postValue(null)
                    viewModel.reload()
                    Toast.makeText(requireContext(), getString(R.string.unsoldItemSuccessMessage), Toast.LENGTH_SHORT).show()
                }
                is Result.Failure -> {
                    ViewVisibility.collapse(binding.frameContainer.root)
                    errorDialogHelper.handleFailure(requireActivity(), result)
                }
            }
        }
        FlowCollectors.collectWithLifecycle(this, viewModel.pendingItemsResult) { result ->
            when (result) {
                is Result.Loading -> {
                    // Same overlay, refresh and toast pattern as pageResult, with the pending-item
                    // message.
                    ViewVisibility.show(binding.frameContainer.root)
                }
                is Result.Success -> {
                    ViewVisibility.collapse(binding.frameContainer.root)
                    viewModel.loadTrigger.postValue(null)
                    viewModel.reload()
                    Toast.makeText(requireContext(), getString(R.string.pendingItemSuccessMessage), Toast.LENGTH_SHORT).show()
                }
                is Result.Failure -> {
                    ViewVisibility.collapse(binding.frameContainer.root)
                    errorDialogHelper.handleFailure(requireActivity(), result)
                }
            }
        }
        FlowCollectors.collectWithLifecycle(this, viewModel.itemsResult) { result ->
            when (result) {
                is Result.Loading -> {
                }
                is Result.Success -> {
                    // The sold section shows only for PUBLISHED with non-empty data; any other
                    // type, or empty or null data, collapses it. Loading leaves it unchanged.
                    if (viewModel.listingType == ListingType.PUBLISHED && !result.data.isNullOrEmpty()) {
                        ViewVisibility.show(binding.viewSoldSection)
                    }else
                    ViewVisibility.collapse(binding.viewSoldSection)
                }
                is Result.Failure -> {
                    ViewVisibility.collapse(binding.viewSoldSection)
                    errorDialogHelper.handleFailure(requireActivity(), result)
                }
            }
        }
        // Posted last so every collector above is already subscribed when the first load starts.
        viewModel.loadTrigger.postValue(null)
    }

    private fun showConsignmentItem(item: ConsignmentItemModel) {
        val intent = Intent(requireContext(), ConsignmentItemDetailsActivity::class.java)
        // The details screen gets the listing type's term and the item id, not the whole item.
        intent.putExtra("LISTING_TYPE", viewModel.listingType.term)
        intent.putExtra("CONSIGNMENT_ITEM_ID", item.id)
        startActivity(intent)
    }

    private fun showOffers(item: ConsignmentItemModel) {
        val intent = Intent(requireContext(), ListingOfferActivity::class.java)
        // The whole item goes as an extra, and the activity is started for a result.
        intent.putExtra("CONSIGNMENT_ITEM", item)
        startActivityForResult(intent, 101)
    }

    private fun onAcceptSuggestedClicked(item: ConsignmentItemModel) {
        // Items whose consignmentId is null or -1 are ignored, so nothing is posted. An id of 42
        // is posted, while -1 does nothing.
        if (item.consignmentId != null && item.consignmentId != -1L)
            viewModel.pendingItemsInput.postValue(item)
    }

    private fun onRejectSuggestedClicked(item: ConsignmentItemModel) {
        // Uses the same consignmentId guard as accept but posts to itemsInput instead.
        if (item.consignmentId != null && item.consignmentId != -1L)
            viewModel.itemsInput.postValue(item)
    }
}
