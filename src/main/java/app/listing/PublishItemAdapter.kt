/*
 * Shows a single listing item as a header row: the count is 1 while item is set and 0 while it is
 * null. Callers set item and then call refresh, because assigning item does not notify the
 * RecyclerView by itself.
 */
package app.listing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tortalin.firstluxury.databinding.ListItemListingOfferHeaderBinding as PublishItemBinding
import formatting.PriceFormatter
import extensions.gone
import extensions.visible
import app.ui.utils.load
import app.utils.getCurrencySymbol
import com.tortalin.firstluxury.domain.model.PublishItemModel

class PublishItemAdapter: RecyclerView.Adapter<PublishItemAdapter.ItemViewHolder>() {

    var item: PublishItemModel? = null

    /**
     * Returns 0 when item is null, so nothing is bound.
     */
    override fun getItemCount() = if (item != null) 1 else 0

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // A null item at bind time leaves the row unchanged.
        val item = item ?: return
        val currencySymbol = getCurrencySymbol(item.currency)

        holder.binding.apply {
            imgItem.load(item.assets?.firstOrNull()?.thumb, null)
            brand.text = item.brand
            name.text = item.model
            // The minimum-offer views appear only when the flag is set and the price is non-null.
            // Both branches set visibility, so a recycled row never keeps a stale state.
            if (item.isMinOfferPrice && item.minOfferPrice != null) {
                tvMinOfferTitle.visible()
                tvMinOfferPrice.text = PriceFormatter.format(currencySymbol, item.minOfferPrice.toDouble())
                tvMinOfferPrice.visible()
            } else {
                tvMinOfferTitle.gone()
                tvMinOfferPrice.gone()
            }

            // The take-back price is always shown, formatted with the same currency symbol as the
            // minimum offer.
            val price = PriceFormatter.format(currencySymbol, item.takeBackPrice)
            takeBack.text = price
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(parent)

    inner class ItemViewHolder(
        parent: ViewGroup,
        val binding: PublishItemBinding = PublishItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ): RecyclerView.ViewHolder(binding.root)

    /** Shows the item set since the last bind. */
    fun refresh() = notifyDataSetChanged()
}
