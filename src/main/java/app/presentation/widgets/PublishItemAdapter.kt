/*
 * Binds PublishItemModel rows into the publish_item layout and diffs them by id, then by five
 * fields. A tap on a row's container reports that row's item through onItemClick. The end of a
 * row's deal countdown reports it through onItemAction. Both callbacks are set by the owner, and a
 * null callback is simply skipped.
 */
package app.presentation.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PublishItemBinding4
import app.ui.common.BaseListAdapter
import extensions.hide
import extensions.show
import formatting.PriceFormatter
import app.ui.utils.DateUtils.loadImage
import app.ui.utils.ClickableSpans.setPriceText
import app.util.toCurrencySymbol
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.PublishItemModel

class PublishItemAdapter(
    private val spanCount: Int
) : BaseListAdapter<PublishItemModel, PublishItemAdapter.PublishItemHolder>() {
    companion object {
        private const val ZERO = 0
    }

    /**
     * Receives the item at the holder's current adapter position when its container is tapped.
     */
    var onItemClick: ((PublishItemModel) -> Unit)? = null
    /**
     * Receives a row's model when that row's deal countdown ends, posted to the row's view.
     */
    var onItemAction: ((PublishItemModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PublishItemHolder =
        PublishItemHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.publish_item,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: PublishItemHolder, position: Int) {
        val model = items()[position]
        // The symbol is computed once and used for both the price and the minimum offer text.
        val currency = model.currency.toCurrencySymbol()

        holder.binding.img.loadImage(model.thumbnail, null)

        holder.binding.tvBrand.text = model.brand
        holder.binding.tvModel.text = model.model

        holder.binding.tvPrice.setPriceText(
            price = model.sellingPrice,
            dealModel = model.deal,
            currency = currency,
            relativeSize = 1.14f,
            useTypeface = true
        )

        // Shows the spacer on every spanCount-th item: with spanCount 2, positions 1, 3 and 5 show
        // it and 0, 2 and 4 hide it. Both branches are needed because row views are reused.
        val horizontalLine = (holder.bindingAdapterPosition + 1) % spanCount == ZERO
        if (horizontalLine) {
            holder.binding.viewLargeItemSpace.show()
        } else {
            holder.binding.viewLargeItemSpace.hide()
        }

        holder.binding.run {
            this.dealCountdown.setDeal(model)
            // Reassigned on every bind, so a reused row reports the model now bound to it. post
            // runs the callback later on the main thread instead of inside the countdown's own
            // call.
            this.dealCountdown.onDealEnd = {
                holder.itemView.post {
                    onItemAction?.invoke(model)
                }
            }
        }

        // Disabled styles
        listOf(holder.binding.tvBrand, holder.binding.tvModel, holder.binding.tvPrice).forEach {
            // A sold deal fades the three texts to 0.3 and otherwise resets them to 1, so reused
            // rows do not keep the faded look.
            it.alpha = model.isDealSold.takeIf { it }?.run { 0.3f } ?: 1f
        }

        holder.binding.tvLocation.text = model.location.displayText

        // Shown only when the flag is set, a fee-inclusive price exists and the item has no deal.
        holder.binding.groupMinOffer.isVisible = model.isMinOfferPrice &&
                model.minOfferPriceWithFee != null &&
                model.deal == null

        // Stays null when there is no minimum offer price.
        holder.binding.tvMinOffer.text = model.minOfferPriceWithFee?.let {
            PriceFormatter.formatPrice(
                currency = currency,
                price = it
            )
        }
    }

    /**
     * Two entries are the same item when their ids match, whatever their other fields hold.
     */
    override fun areItemsTheSame(oldItem: PublishItemModel, newItem: PublishItemModel): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Location and offer fields are not compared, only these five.
     */
    override fun areContentsTheSame(oldItem: PublishItemModel, newItem: PublishItemModel): Boolean {
        // A change limited to the uncompared fields leaves contents equal, so the row is not
        // rebound for it.
        return oldItem.brand == newItem.brand &&
                oldItem.model == newItem.model &&
                oldItem.sellingPrice == newItem.sellingPrice &&
                oldItem.deal == newItem.deal &&
                oldItem.isDealSold == newItem.isDealSold
    }

    /**
     * The list last submitted to the adapter, indexed by adapter positions.
     */
    fun items(): List<PublishItemModel> = currentList

    inner class PublishItemHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding: PublishItemBinding4

        init {
            binding = PublishItemBinding4.bind(view)
            binding.container.setOnClickListener {
                // NO_POSITION occurs when the row was removed or is pending an update at tap time,
                // and the tap is then ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick?.invoke(items()[position])
                }
            }
        }
    }
}
