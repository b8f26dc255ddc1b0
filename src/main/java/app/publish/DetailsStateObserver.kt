/*
 * Renders a published item's details Result into PublishItemDetailsActivity. On Success it fills
 * the info card, both adapters, the offer button, the deal view and the price-change note, clears
 * the view model's pending events and starts the appointment lookup for the item. Loading only
 * refreshes the options menu, and Failure opens an error dialog that offers a retry.
 */
package app.publish

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.PriceChangeStatus
import com.tortalin.firstluxury.domain.model.PublishItemModel
import com.tortalin.firstluxury.presentation.features.item.published.PublishItemDetailsActivity
import app.consignment.ui.DiscardDialogFragment
import com.tortalin.android.core.domain.base.entity.Result
import extensions.hide
import extensions.show
import app.util.toCurrencySymbol
import formatting.PriceFormatter.formatPrice
import app.usecase.GetItemPriceUseCase
import app.ui.utils.CurrencyRegistry
import app.ui.utils.ClickableSpans.setPriceText

class DetailsStateObserver(
    val activity: PublishItemDetailsActivity,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?) {
        val result = p1 as Result<*>?
        activity.apply {
            // Runs before the Loading check, so the options menu is rebuilt on every emission,
            // Loading included.
            invalidateOptionsMenu()

            if (result is Result.Loading)
                return

            if (result is Result.Success<*>) {
                val item = result.data as PublishItemModel?
                if (item != null) {
                    binding.itemAssetsView.setAssets(item.assets ?: emptyList())
                    val infoView = binding.itemInfoView
                    val currency = item.currency.toCurrencySymbol()
                    infoView.binding.apply {

                        // Info
                        tvBrand.text = item.brand
                        tvModel.text = item.model
                        tvSku.text = "SKU#: ".plus(item.sku)
                        // Price
                        tvPrice.setPriceText(
                            price = item.sellingPrice,
                            dealModel = item.deal,
                            relativeSize = 1.17f,
                            currency = currency,
                            color = if (!item.isDealSold) {
                                // Red only while the deal is not sold; a sold deal passes a null
                                // color.
                                ContextCompat.getColor(infoView.context, R.color.red_500)
                            } else null,
                        )
                        // Min Offer Price
                        if (item.isMinOfferPrice && item.deal == null) {
                            lnViewOffer.show()
                            tvMinOfferPrice.text = item.minOfferPriceWithFee?.let { formatPrice(currency, it) }
                        } else lnViewOffer.hide()
                        // Apply alpha to all views on the deal item
                        val alpha = if (item.isDealSold) 0.3f else 1.0f
                        listOf(tvBrand, tvModel, tvPrice, tvSku).forEach { it.alpha = alpha }
                    }

                    // Both adapters read the whole item, so each gets a full refresh rather than a
                    // ranged one.
                    detailsAdapter.item = item
                    detailsAdapter.notifyDataSetChanged()
                    appointmentAdapter.item = item
                    appointmentAdapter.notifyDataSetChanged()

                    if (item.isMinOfferPrice && item.deal == null) binding.btnMakeOffer.show() else binding.btnMakeOffer.hide()

                    binding.dealView.setDeal(item)

                    binding.dealView.onDealEnd = ActivityDispatchFunction(this, 0)

                    if (item.priceChangeStatus == PriceChangeStatus.REQUESTED) {
                        binding.viewMessage.show()
                        binding.tvMessage.text = getString(R.string.item_price_change_requested_note)
                    } else {
                        binding.viewMessage.hide()
                        // alternativeEvents is cleared only when no price change is requested,
                        // while withdrawEvents is cleared on every non-null Success.
                        viewModel.alternativeEvents.value = null
                    }
                    viewModel.withdrawEvents.value = null
                    val itemViewModel = viewModel
                    // The lookup is keyed by inventory id, the item's country code and the
                    // currently selected currency code. Its Result goes to
                    // ViewModelDispatchFunction with kind 0.
                    itemViewModel.appointmentUseCase(
                        itemViewModel.viewModelScope,
                        GetItemPriceUseCase.Params(itemViewModel.inventoryId, item.location.countryCode, CurrencyRegistry.selectedCurrency.code),
                        ViewModelDispatchFunction(itemViewModel, 0),
                    )
                }
            } else if (result is Result.Failure) {
                DiscardDialogFragment.Launcher.show(
                    this,
                    2,
                    -1L,
                    getString(R.string.dialog_error_title),
                    getString(R.string.dialog_loading_error_message),
                    getString(R.string.dialog_try_again_message)
                )
            }
        }
    }
}
