package com.tortalin.firstluxury.presentation.features.item.consignment_item

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.ConcatAdapter
import app.ui.common.BindingActivity
import app.ui.utils.FailureHandler
import app.ui.utils.WhatsAppHelper
import app.ui.utils.showListingPageHelpCoroutine
import app.ui.utils.withdrawRequestSentCoroutine
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel
import com.tortalin.firstluxury.domain.model.ListingType
import com.tortalin.firstluxury.domain.model.PublishItemModel
import com.tortalin.firstluxury.presentation.features.me.listing.ListingOfferActivity
import com.tortalin.firstluxury.presentation.features.withdraw.WithDrawActivity
import com.tortalin.firstluxury.presentation.features.withdraw.WithDrawUnavailableActivity
import extensions.observe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import S1.ActivityConsignmentItemDetailsBinding
import z2.ConsignmentInfoAdapter
import z2.ConsignmentItemDetailsViewModel
import z2.ConsignmentStateHandler
import z2.ItemHeaderAdapter
import z2.LoadingStateHandler
import z2.PriceChangeStateHandler
import z2.TooltipScrollListener

/**
 * One of the seller's listings: the item with its details, status and history, its consignment,
 * and the actions its status allows (offers, price change, withdrawal). Opened with the listing
 * type's term ("LISTING_TYPE"), the consignment item's id ("CONSIGNMENT_ITEM_ID") and the tab to
 * show first ("DEFAULT_TAB").
 */
class ConsignmentItemDetailsActivity :
    BindingActivity<ActivityConsignmentItemDetailsBinding>(ActivityConsignmentItemDetailsBinding::inflate) {

    private val listingType by lazy { ListingType.UNKNOWN.getType(intent.getStringExtra("LISTING_TYPE") ?: "") }
    val viewModel: ConsignmentItemDetailsViewModel by viewModel { parametersOf(listingType) }
    val failureHandler: FailureHandler by inject()
    private val whatsApp: WhatsAppHelper by inject()

    lateinit var headerAdapter: ItemHeaderAdapter
    val detailsAdapter = ConsignmentInfoAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        headerAdapter = ItemHeaderAdapter(
            listingType, intent.getIntExtra("DEFAULT_TAB", 0), ::showOffers, ::requestPriceChange, ::withDraw, ::showHelp,
            { caption -> binding.content.tooltipsContainer.tooltips.positionTooltip(caption) },
        )
        binding.content.recyclerView.adapter = ConcatAdapter(headerAdapter, detailsAdapter)
        // The price tooltip goes away as soon as the details scroll.
        binding.content.recyclerView.setOnScrollChangeListener(TooltipScrollListener(this))

        observe(viewModel.itemLiveData, LoadingStateHandler(this))
        observe(viewModel.historyLiveData, ConsignmentStateHandler(this))
        observe(viewModel.priceChangeLiveData, PriceChangeStateHandler(this))
        load()
    }

    private fun load() {
        viewModel.itemIdTrigger.value = intent.getLongExtra("CONSIGNMENT_ITEM_ID", -1L)
    }

    /** Shows the loaded item, and loads the consignment it belongs to. */
    fun bindItem(item: ConsignmentItemModel, listingType: ListingType) {
        viewModel.publishItem = item.inventory
        headerAdapter.item = item
        headerAdapter.notifyDataSetChanged()
        item.consignmentId?.let { viewModel.historyIdTrigger.value = it }
    }

    private fun showOffers(item: ConsignmentItemModel) {
        startActivity(Intent(this, ListingOfferActivity::class.java).putExtra("CONSIGNMENT_ITEM", item))
    }

    /** Asks the store on WhatsApp about this listing and its consignment. */
    private fun showHelp() {
        detailsAdapter.consignment?.let { consignment ->
            whatsApp.launch(Dispatchers.Main) { showListingPageHelpCoroutine(whatsApp, this@ConsignmentItemDetailsActivity, consignment.countryCode.orEmpty(), consignment, headerAdapter.item) }
        }
    }

    /** Asks the server whether the price may change now; PriceChangeStateHandler opens the request. */
    private fun requestPriceChange(item: PublishItemModel) {
        viewModel.priceChangeTrigger.value = item.id
    }

    /** Before the withdraw time has passed, the unavailable screen says from when it can be withdrawn. */
    private fun withDraw(item: PublishItemModel) {
        if (viewModel.isWithDrawable(item)) {
            startActivityForResult(Intent(this, WithDrawActivity::class.java).putExtra("PUBLISHED_ITEM", item), 12)
        } else {
            startActivity(
                Intent(this, WithDrawUnavailableActivity::class.java)
                    .putExtra("AVAILABLE_DATE", item.withDrawAvailableTime.timeInMillis)
            )
        }
    }

    @Deprecated("Results of the price change (11) and withdraw (12) screens")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            if (requestCode == 12) viewModel.publishItem?.let { item ->
                whatsApp.launch(Dispatchers.Main) { withdrawRequestSentCoroutine(whatsApp, this@ConsignmentItemDetailsActivity, item) }
            }
            load()
        }
    }
}
