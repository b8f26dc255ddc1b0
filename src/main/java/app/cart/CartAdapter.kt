/*
 * Binds each cart row: the price or offer price, a pay-before countdown for offers, availability,
 * store and a selection checkbox. Checked rows are tracked by id in selectedIds.
 * SelectedItemToggle edits that list through each row's checkbox listener, and both the diff check
 * and binding read it. Removal, updates and selection changes reach the caller through the three
 * constructor callbacks, and deal ends run a deferred action built on each bind.
 */
package app.cart

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.auth.DeferredActionLambda
import app.base.DiffListAdapter
import app.ui.utils.currencySymbol
import app.ui.utils.formatPriceTagValue
import app.ui.utils.DateUtils.loadImage
import extensions.makeGone
import extensions.makeVisible
import app.ui.utils.ClickableSpans.setPriceText
import app.ui.utils.toCalendar
import app.ui.utils.toDisplayText
import app.ui.utils.toStopWatchTime
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.CartItemModel
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class CartAdapter(
    val onRemoveClick: (CartItemModel) -> Unit,
    val onUpdate: () -> Unit,
    val onSelectionChanged: () -> Unit
) : DiffListAdapter<CartItemModel, CartItemViewHolder>()
{
    /**
     * Ids of checked items. SelectedItemToggle keeps them free of duplicates, and binding sets
     * each checkbox from membership here, so a check survives rebinding and scrolling.
     */
    var selectedIds: MutableList<Long> = ArrayList()

    override fun areItemsTheSame(oldItem: CartItemModel, newItem: CartItemModel): Boolean
    {
        // Identity needs both the item id and the cart id, so the same id in another cart counts
        // as a different row.
        return oldItem.id == newItem.id && oldItem.cartId == newItem.cartId
    }

    override fun areContentsTheSame(oldItem: CartItemModel, newItem: CartItemModel): Boolean
    {
        // Only these fields decide whether a row is rebound; a change to other fields alone, such
        // as sellingPrice, deal or location, leaves the old row shown.
        return oldItem.inventoryId == newItem.inventoryId
                && oldItem.model == newItem.model
                && oldItem.unavailable == newItem.unavailable
                && oldItem.offerId == newItem.offerId
                && oldItem.categoryTitle == newItem.categoryTitle
                && selectedIds.contains(oldItem.id) == selectedIds.contains(newItem.id)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartItemViewHolder
    {
        return CartItemViewHolder(parent)
    }

    override fun onBindViewHolder(holder: CartItemViewHolder, position: Int)
    {
        val item = currentList[position]

        with (holder)
        {
            val dealEndAction = DeferredActionLambda(this@CartAdapter, 7)

            val onCheckToggle = SelectedItemToggle(this@CartAdapter)

            val selectedItems = selectedIds

            val currencySymbol = currencySymbol(item.currency)

            with (binding)
            {
                groupSelect.isVisible = true

                imgItem.loadImage(item.assetUrl, null)

                tvBrand.text = item.brand
                tvModel.text = item.model

                val showIfUnavailable = { imgRemove.makeVisible() }
                val hideIfUnavailable = { imgRemove.makeGone() }

                // With no offer, the row shows the selling price with its deal and always shows
                // the remove icon. With an offer, it shows the offer price and shows the remove
                // icon only when the item is unavailable.
                if (item.offerId == null)
                {
                    flTimeToPay.makeGone()

                    tvPrice.setPriceText(
                        price = item.sellingPrice,
                        dealModel = item.deal,
                        1.0f,
                        true,
                        currency = currencySymbol
                    )

                    showIfUnavailable()
                }
                else
                {
                    val offerPaymentExpiredAt = item.offerPaymentExpiredAt
                    // The countdown is shown only for an expiry that parses to a future time; a
                    // missing or past expiry hides it.
                    if (offerPaymentExpiredAt != null)
                    {
                        // the first 21 characters are as long as the date pattern
                        val expiryTime = offerPaymentExpiredAt
                            .take(21)
                            .toCalendar("yyyy-MM-dd'T'HH:mm:ss", timeZone = TimeZone.getTimeZone("UTC"))
                            .timeInMillis

                        // Milliseconds left. For example, an expiry 90,000 ms after now gives
                        // 90000, which is positive, so the pay-before text is shown.
                        val timeDiffFromNow = expiryTime - Calendar.getInstance().timeInMillis

                        if (timeDiffFromNow > 0)
                        {
                            flTimeToPay.makeVisible()

                            tvTimeToPay.text = binding.root.context.getString(R.string.pay_before, timeDiffFromNow.toStopWatchTime()).uppercase(Locale.ENGLISH)
                        }
                        else
                        {
                            flTimeToPay.makeGone()
                        }
                    }
                    else
                    {
                        flTimeToPay.makeGone()
                    }

                    // When offerPrice is null, the let yields null, and that null is passed as the
                    // format argument.
                    tvPrice.text = itemView.context.getString(
                        R.string.price_display_format,
                        item.offerPrice?.let { formatPriceTagValue(currencySymbol, it) }
                    )

                    if (item.unavailable)
                    {
                        showIfUnavailable()
                    }
                    else
                    {
                        hideIfUnavailable()
                    }
                }

                // This runs after the offer branch, so an unavailable item hides the price and the
                // countdown whatever that branch set.
                if (item.unavailable)
                {
                    tvPrice.makeGone()
                    tvNotAvailable.makeVisible()
                    viewNotAvailable.makeVisible()

                    flTimeToPay.makeGone()
                }
                else
                {
                    tvPrice.makeVisible()
                    tvNotAvailable.makeGone()
                    viewNotAvailable.makeGone()
                }

                if (item.isUpdatedPrice)
                {
                    tvPriceChange.makeVisible()
                }
                else
                {
                    tvPriceChange.makeGone()
                }

                imgRemove.setOnClickListener { onRemoveClick(item) }

                // Posting to the item view defers the deal-end action to a later turn of the main
                // thread, rather than running it inside the timer callback.
                dealTimer.onDealEnd = { itemView.post { dealEndAction() } }
                dealTimer.setDeal(item)

                tvStore.isVisible = true
                tvStore.text = toDisplayText(item.location?.displayText)

                // The listener is attached before isChecked is set. If a recycled checkbox held
                // the other state, setting it runs the toggle, which leaves selectedIds unchanged
                // but still calls onSelectionChanged.
                checkbox.setOnCheckedChangeListener(ToggleListener(0, onCheckToggle, item))
                checkbox.isChecked = item.id in selectedItems
            }
        }
    }
}
