/*
 * Binds ConsignmentItemModel rows into ListingItemViewHolder views for one ListingType, setting
 * prices, the history name and tab-specific panels, and wiring four click callbacks onto each row.
 * onBindViewHolder first fills the parts shared by all tabs (image, model and brand, price rows,
 * history name), then branches on listType.ordinal for the offer, suggested-price or rejection
 * panels. Views are recycled, so most branches set each view they control to shown or hidden
 * explicitly. areItemsTheSame and areContentsTheSame decide row identity by id and whether a row's
 * compared fields changed.
 */
package app.listing

import app.ui.common.BaseListAdapter
import app.consign.ui.ConsignItemClickListener
import app.consign.ui.ItemActionClickListener
import app.listing.ListingItemViewHolder as ItemViewHolder
import android.view.View
import android.view.ViewGroup
import com.tortalin.firstluxury.domain.model.AdminReviewStatus
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel
import com.tortalin.firstluxury.domain.model.ListingType
import collectionutils.ListHelper
import currency.CurrencyHelper
import formatting.PriceFormatter
import images.ImageLoader
import text.StringHelper
import views.ViewVisibility

class ConsignmentItemAdapter(
    @JvmField val listType: ListingType,
    @JvmField val onItemClicked: ConsignmentListScreen.ShowItemFunction,
    @JvmField val onOfferClicked: ConsignmentListScreen.ShowOffersFunction,
    @JvmField val onAcceptSuggestedClicked: ConsignmentListScreen.AcceptSuggestedFunction,
    @JvmField val onRejectSuggestedClicked: ConsignmentListScreen.RejectSuggestedFunction
) : BaseListAdapter<ConsignmentItemModel, ItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent)
    }

    public override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // position must index into currentItems(), and the model is read fresh on every bind.
        val itemModel = currentItems()[position]
        val binding = holder.binding
        // The remove icon is hidden on every row this adapter binds.
        ViewVisibility.hide(binding.imgRemove)
        ImageLoader.load(binding.imgItem, ListHelper.elementOrNull(itemModel.photos), null)
        val currencySymbol = CurrencyHelper.symbolOf(itemModel.currency)
        // Only the PUBLISHED list with inventory present shows the inventory's model and brand.
        // Every other case falls back to the item's own fields.
        if (listType == ListingType.PUBLISHED && itemModel.inventory != null) {
            binding.tvModel.text = itemModel.inventory!!.model
            binding.tvBrand.text = itemModel.inventory!!.brand
        } else {
            binding.tvModel.text = itemModel.model
            binding.tvBrand.text = itemModel.brand
        }

        // Items with a withdrawal record hide both price rows. Otherwise the take-back price
        // always shows, while the min-offer rows need both isMinOfferPrice and a non-null
        // minOfferPrice. A flagged item with no price hides them.
        if (itemModel.inventory?.withDraw != null) {
            ViewVisibility.hide(binding.tvMinOfferTitle)
            ViewVisibility.hide(binding.tvMinOfferPrice)
            ViewVisibility.hide(binding.tvTakeBackTitle)
            ViewVisibility.hide(binding.tvTakeBackPrice)
        } else {
            if (itemModel.isMinOfferPrice && itemModel.minOfferPrice != null) {
                ViewVisibility.show(binding.tvMinOfferTitle)
                binding.tvMinOfferPrice.text =
                    PriceFormatter.format(currencySymbol, itemModel.minOfferPrice!!)
                ViewVisibility.show(binding.tvMinOfferPrice)
            } else {
                ViewVisibility.hide(binding.tvMinOfferTitle)
                ViewVisibility.hide(binding.tvMinOfferPrice)
            }
            ViewVisibility.show(binding.tvTakeBackTitle)
            binding.tvTakeBackPrice.text = PriceFormatter.format(currencySymbol, itemModel.takeBackPrice)
            ViewVisibility.show(binding.tvTakeBackPrice)
        }

        // the shown history entry name is hidden when missing or blank
        val history = itemModel.history
        val name = if (history != null) ListHelper.elementOrNull(history)?.name else null
        binding.tvHistoryName.text = name
        binding.tvHistoryName.visibility =
            if (name != null && !StringHelper.isBlank(name)) View.VISIBLE else View.GONE

        // Branches on the declaration order of ListingType rather than on named constants, so
        // reordering that enum changes which panel each tab gets.
        when (listType.ordinal) {
            0 -> {
                ViewVisibility.hide(binding.viewSuggestedPriceChange)
                // Withdrawal details take precedence over both offer views.
                if (itemModel.inventory?.withDraw != null) {
                    ViewVisibility.show(binding.viewWithDrawDetails)
                    ViewVisibility.hide(binding.viewNoOffer)
                    ViewVisibility.hide(binding.viewOffer)
                } else {
                    ViewVisibility.hide(binding.viewWithDrawDetails)
                    if (itemModel.isMinOfferPrice) {
                        val offers = itemModel.inventory?.offers
                        // A null or empty offers list shows the no-offer view, and any offer shows
                        // viewOffer.
                        if (offers != null && !offers.isEmpty()) {
                            ViewVisibility.show(binding.viewOffer)
                            ViewVisibility.hide(binding.viewNoOffer)
                        } else {
                            ViewVisibility.hide(binding.viewOffer)
                            ViewVisibility.show(binding.viewNoOffer)
                        }
                        // The offer listener is attached even when viewOffer is hidden.
                        binding.viewOffer.setOnClickListener(
                            ItemActionClickListener(onOfferClicked, itemModel, 1)
                        )
                        ViewVisibility.hide(binding.viewWithDrawDetails)
                    } else {
                        // Items that don't accept offers show neither offer view.
                        ViewVisibility.hide(binding.viewNoOffer)
                        ViewVisibility.hide(binding.viewOffer)
                    }
                }
            }

            1 -> {
                val suggestedCurrencySymbol = CurrencyHelper.symbolOf(itemModel.currency)
                // Only SUGGESTED_PRICE fills and shows the suggested-price panel. ACCEPTED,
                // REJECTED and PENDING hide it, and any other status leaves it as it was.
                when (itemModel.adminReviewStatus) {
                    AdminReviewStatus.SUGGESTED_PRICE -> {
                        binding.tvSuggestReason.text = itemModel.suggestReason
                        // A missing suggested price is shown as empty text rather than hiding its
                        // row.
                        if (itemModel.suggestTakeBackPrice != null) {
                            binding.tvSuggestedTakeBackPrice.text =
                                PriceFormatter.format(suggestedCurrencySymbol, itemModel.suggestTakeBackPrice!!)
                        } else {
                            binding.tvSuggestedTakeBackPrice.text = ""
                        }
                        // The suggested min-offer row follows the item's isMinOfferPrice flag, not
                        // whether a suggestion exists.
                        if (itemModel.isMinOfferPrice) {
                            ViewVisibility.show(binding.viewSuggestedMinOffer)
                            if (itemModel.suggestMinOfferPrice != null) {
                                binding.tvSuggestedMinOfferPrice.text =
                                    PriceFormatter.format(suggestedCurrencySymbol, itemModel.suggestMinOfferPrice!!)
                            } else {
                                binding.tvSuggestedMinOfferPrice.text = ""
                            }
                        } else {
                            ViewVisibility.hide(binding.viewSuggestedMinOffer)
                        }
                        ViewVisibility.show(binding.viewSuggestedPriceChange)
                    }

                    AdminReviewStatus.ACCEPTED -> {
                        ViewVisibility.hide(binding.viewSuggestedPriceChange)
                    }

                    AdminReviewStatus.REJECTED, AdminReviewStatus.PENDING -> {
                        ViewVisibility.hide(binding.viewSuggestedPriceChange)
                    }

                    else -> {}
                }
            }

            2 -> {
                ViewVisibility.hide(binding.viewSuggestedPriceChange)
                val rejectedReason = itemModel.rejectedReason
                // Only a null or zero-length reason hides the panel, so a whitespace-only reason
                // such as " " still shows it.
                if (rejectedReason != null && rejectedReason.length != 0) {
                    binding.tvRejectionReason.text = itemModel.rejectedReason
                    ViewVisibility.show(binding.viewRejection)
                } else {
                    ViewVisibility.hide(binding.viewRejection)
                }
            }

            else -> {}
        }

        // These listeners are recreated on every bind so they capture this row's itemModel. They
        // are set whatever the list type.
        binding.btnAcceptSuggested.setOnClickListener(
            ItemActionClickListener(onAcceptSuggestedClicked, itemModel, 0)
        )
        binding.btnRejectSuggested.setOnClickListener(
            ListingClickListener(8, onRejectSuggestedClicked, itemModel)
        )
        binding.rootView.setOnClickListener(
            ConsignItemClickListener(onItemClicked, itemModel, 1)
        )
    }

    override fun areItemsTheSame(
        oldItem: ConsignmentItemModel,
        newItem: ConsignmentItemModel
    ): Boolean {
        // Row identity is the id alone, so an item whose other fields change is still treated as
        // the same row.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ConsignmentItemModel, newItem: ConsignmentItemModel): Boolean {
        // Compares the listing fields plus the inventory's offers, withDraw and priceChange, and a
        // null inventory on both sides compares equal. Fields outside this list, such as photos,
        // history, currency or adminReviewStatus, do not by themselves mark the contents as
        // changed.
        return oldItem.condition == newItem.condition &&
                oldItem.isMinOfferPrice == newItem.isMinOfferPrice &&
                oldItem.minOfferPrice == newItem.minOfferPrice &&
                oldItem.isCompletionSet == newItem.isCompletionSet &&
                oldItem.isDamage == newItem.isDamage &&
                oldItem.takeBackPrice == newItem.takeBackPrice &&
                oldItem.category == newItem.category &&
                oldItem.brand == newItem.brand &&
                oldItem.model == newItem.model &&
                oldItem.purchasePrice == newItem.purchasePrice &&
                oldItem.inventory?.offers == newItem.inventory?.offers &&
                oldItem.inventory?.withDraw == newItem.inventory?.withDraw &&
                oldItem.inventory?.priceChange == newItem.inventory?.priceChange
    }
}
