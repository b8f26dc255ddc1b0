/*
 * Shows one listed item as a header row followed by its offers in a single RecyclerView, and lets
 * the user accept or reject each offer through a confirmation dialog. The item id from the intent
 * extras is written into the view model's two inputs. The view model's inventory and offer flows
 * then fill the header, the offer rows and the toolbar title. Accept and reject results share one
 * handler: it toggles a loading view and, on success, copies the returned inventory id into the
 * shared selection state and back into the offer input.
 */
package com.tortalin.firstluxury.presentation.features.me.listing

import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.ConcatAdapter
import app.ui.common.BindingActivity
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.databinding.ActivityListingOfferBinding
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel
import com.tortalin.firstluxury.domain.model.OfferModel
import dialog.AcceptOfferDialog
import dialog.RejectOfferDialog
import app.ui.utils.FailureHandler
import app.listing.ListingIdsViewModel
import app.listing.ListingOfferViewModel
import listing.OfferListAdapter
import app.listing.PublishItemAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import extensions.collectFlow
import extensions.edgeToEdge
import extensions.gone
import utils.handleWindowInsets
import extensions.visible

class ListingOfferActivity :
    BindingActivity<ActivityListingOfferBinding>(ActivityListingOfferBinding::inflate) {

    val viewModel: ListingOfferViewModel by viewModel()
    internal val selectionState: ListingIdsViewModel by inject()
    internal val dialogNavigator: FailureHandler by inject()

    private val concatAdapter = ConcatAdapter()
    /**
     * The header has no item until the inventory result arrives.
     */
    private val headerAdapter = PublishItemAdapter().apply { item = null }
    /**
     * Each row's accept and reject buttons call back into this activity, which opens the matching
     * dialog.
     */
    private val offersAdapter = OfferListAdapter(::onAcceptClicked, ::onRejectClicked)

    /**
     * Ends the screen outright instead of running the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdge()
        handleWindowInsets()

        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // IMPORTANT: Add header FIRST, then offers.
        concatAdapter.addAdapter(headerAdapter)
        // ConcatAdapter lays out child adapters in the order they are added, so the header stays
        // at position 0 above every offer.
        concatAdapter.addAdapter(offersAdapter)

        binding.recyclerView.adapter = concatAdapter

        // Both inputs take the inventory item ID; a PUBLISH_ITEM_ID extra overrides it.
        val item = intent.extras?.get("CONSIGNMENT_ITEM") as? ConsignmentItemModel
        // For example, an item whose inventory id is 42 sets both inputs to 42. If a
        // PUBLISH_ITEM_ID extra of 7 is also present, the block below runs later and leaves both
        // at 7.
        item?.inventory?.id?.let { inventoryId ->
            viewModel.inventoryIdInput.value = inventoryId
            viewModel.offerIdInput.value = inventoryId
        }

        (intent.extras?.get("PUBLISH_ITEM_ID") as? Long)?.let { puId ->
            viewModel.inventoryIdInput.value = puId
            viewModel.offerIdInput.value = puId
        }

        // Show states accordingly.
        collectFlow(viewModel.rejectResult, ::onResult)
        collectFlow(viewModel.acceptResult, ::onResult)

        collectFlow(viewModel.inventoryResult) { state ->
            when (state) {
                is Result.Success -> {
                    state.data?.let { publishItem ->
                        // Update header with the inventory/item
                        headerAdapter.item = publishItem
                        headerAdapter.refresh()

                        // Title based on offers count
                        val offers = publishItem.offers
                        // A null or empty offer list clears the title rather than showing a zero
                        // count.
                        if (offers.isNullOrEmpty()) {
                            binding.toolbar.title = ""
                        } else {
                            // The plural form is chosen by the count, and the count is also passed
                            // as the format argument; 3 offers selects the form for 3 and inserts
                            // "3".
                            binding.toolbar.title = resources
                                .getQuantityString(R.plurals.offers, offers.size, offers.size.toString())
                        }
                    }
                }
                is Result.Failure -> {
                    dialogNavigator.handleFailure(this, state)
                }
                else -> Unit
            }
        }

        // This collector also sets the title, so whichever flow emits last decides the toolbar
        // text.
        collectFlow(viewModel.offerIdResult) { state ->
            when (state) {
                is Result.Success -> {
                    val list = state.data
                    // Title based on offers count
                    if (list.isNullOrEmpty()) {
                        binding.toolbar.title = ""
                    } else {
                        binding.toolbar.title = resources
                            .getQuantityString(R.plurals.offers, list.size, list.size.toString())
                    }

                    // A null list is submitted as empty so any old rows are cleared.
                    offersAdapter.submitList(list ?: emptyList())
                }
                is Result.Failure -> {
                    dialogNavigator.handleFailure(this, state)
                }
                else -> Unit
            }
        }
    }

    private fun onResult(state: Result<OfferModel?>) {
        when (state) {
            is Result.Loading -> {
                binding.frameContainer.viewLoadingContainer.visible()
            }
            is Result.Success -> {
                binding.frameContainer.viewLoadingContainer.gone()
                val data = state.data
                if (data != null) {
                    // Records the changed inventory id in the injected selection state, then feeds
                    // the same id back into the offer input.
                    selectionState.inventoryId.value = data.inventoryId
                    viewModel.offerIdInput.value = data.inventoryId
                    Toast.makeText(
                        this,
                        "Offer is ${data.status.term}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            is Result.Failure -> {
                binding.frameContainer.viewLoadingContainer.gone()
                dialogNavigator.handleFailure(this, state)
            }
        }
    }

    private fun onAcceptClicked(model: OfferModel) {
        val dialog = AcceptOfferDialog(model) { offer -> viewModel.acceptOffer(offer) }
        // Replace any dialog already shown under this tag
        val transaction = supportFragmentManager.beginTransaction()
        // Removing the fragment under the same tag in the same transaction stops a second tap from
        // stacking two dialogs.
        supportFragmentManager.findFragmentByTag("accept_offer_dialog")?.let { transaction.remove(it) }
        // The dialog is added to the back stack, so the transaction is popped when the dialog is
        // dismissed.
        transaction.addToBackStack(null)
        // Back presses and outside touches cannot close the dialog.
        dialog.isCancelable = false
        dialog.show(transaction, "accept_offer_dialog")
    }

    private fun onRejectClicked(model: OfferModel) {
        // The confirm callback goes through rejected(), which forwards the offer to the view
        // model.
        val dialog = RejectOfferDialog(model, ::rejected)
        // Replace any dialog already shown under this tag
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag("reject_offer_dialog")?.let { transaction.remove(it) }
        transaction.addToBackStack(null)
        dialog.isCancelable = false
        dialog.show(transaction, "reject_offer_dialog")
    }

    private fun rejected(model: OfferModel) {
        viewModel.rejectOffer(model)
    }
}
