/*
 * Shows publish items as item_info rows: each row gets brand, model, price with deal styling,
 * location text, an optional minimum-offer price and a deal countdown. Rows count as the same item
 * when id and sku match, and as unchanged when model, brand, consignmentId and categoryId match.
 * Tapping a row's button calls onItemClicked, and a finished deal countdown calls onItemSelected.
 */
package O2

import app.ui.common.BaseListAdapter
import S1.ItemInfoBinding
import app.ui.utils.DateUtils.loadImage
import app.ui.utils.ClickableSpans.setPriceText
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.tortalin.firstluxury.domain.model.PublishItemModel
import app.ui.utils.currencySymbol
import formatting.PriceFormatter

class PublishItemAdapter(
    val onItemClicked: (PublishItemModel) -> Unit,
    private val onItemSelected: (PublishItemModel) -> Unit,
    private val showBrand: Boolean
) : BaseListAdapter<PublishItemModel, RecyclerView.ViewHolder>() {

    override fun areItemsTheSame(
        oldItem: PublishItemModel,
        newItem: PublishItemModel
    ): Boolean = oldItem.id == newItem.id && oldItem.sku == newItem.sku

    override fun areContentsTheSame(
        oldItem: PublishItemModel,
        newItem: PublishItemModel
    ): Boolean =
        oldItem.model == newItem.model && oldItem.brand == newItem.brand && oldItem.consignmentId == newItem.consignmentId && oldItem.categoryId == newItem.categoryId

    /**
     * The cast holds because onCreateViewHolder creates nothing but PublishItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PublishItemViewHolder).bindWith(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = PublishItemViewHolder(
        LayoutInflater.from(parent.context).inflate(app.R.layout.item_info, parent, false)
    )

    /**
     * Inner, so the holder can read the adapter's callbacks and showBrand.
     */
    inner class PublishItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding = ItemInfoBinding.bind(view)

        fun bindWith(item: PublishItemModel): Unit = with(binding) {
            val currencySymbol = currencySymbol(item.currency)
            itemButton.setOnClickListener { onItemClicked(item) }
            itemImageView.loadImage(item.thumbnail, null)
            brandTextView.text = item.brand
            brandTextView.isVisible = showBrand
            modelTextView.text = item.model
            priceTextView.setPriceText(
                price = item.sellingPrice,
                dealModel = item.deal,
                relativeSize = 1.14f,
                currency = currencySymbol
            )

            dealTimeCounterView.setDeal(item)
            // The callback is posted to the row's view, so it runs later on the main thread, after
            // the counter's own callback has returned.
            dealTimeCounterView.onDealEnd = {
                itemView.post { onItemSelected(item) }
            }

            val views = listOf(
                brandTextView,
                modelTextView,
                priceTextView
            )
            // Sold deals dim the three texts to 30% opacity, and unsold ones reset to full, so a
            // recycled row never keeps an old dimming.
            views.forEach { textView ->
                textView.alpha = if (item.isDealSold) 0.3f else 1f
            }
            counterTextView.text = item.location.displayText
            // The group is shown only when the flag is set, a fee-inclusive price exists and the
            // item has no deal.
            minOfferPriceGroup.isVisible = item.isMinOfferPrice &&
                item.minOfferPriceWithFee != null &&
                item.deal == null

            // With no fee-inclusive price the text becomes null.
            minOfferPriceTextView.text = item.minOfferPriceWithFee?.let {
                PriceFormatter.format(currencySymbol, it)
            }
        }
    }
}
