/*
 * Shows each draft with its brand and model, condition, category, take-back price and first photo,
 * and passes a tap on remove to onRemove. ListAdapter diffs submitted lists by id and equality.
 */
package app.consign.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.utils.CurrencyRegistry
import com.bumptech.glide.Glide
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel
import formatting.PriceFormatter

/** The items to consign (the drafts), each with a button that removes it. */
internal class ConsignItemAdapter(
    private val onRemove: (ConsignmentItemModel) -> Unit,
) : ListAdapter<ConsignmentItemModel, ItemViewHolder>(Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(parent)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            // A null brand or a blank model is dropped: brand "A" with model "" shows "A", and
            // with model "B" shows "A · B".
            description.text = listOfNotNull(item.brand, item.model?.takeIf { it.isNotBlank() }).joinToString(" · ")
            condition.text = item.condition.orEmpty()
            size.text = item.category
            // The symbol comes from the chosen country's currency, not from a field of the item.
            tvTakeBackPrice.text = PriceFormatter.format(CurrencyRegistry.countryCurrency.symbol, item.takeBackPrice)
            // Clearing the image when there are no photos keeps a recycled row from showing an
            // earlier item's picture.
            item.photos.firstOrNull()?.let { Glide.with(image).load(it).centerCrop().into(image) } ?: Glide.with(image).clear(image)
            // The listener is set on every bind so that it carries the item now in this row.
            btnRemove.setOnClickListener(ItemActionClickListener(onRemove, item, 0))
        }
    }

    private object Diff : DiffUtil.ItemCallback<ConsignmentItemModel>() {
        /**
         * The same id means the same row, and equals decides whether that row must be rebound.
         */
        override fun areItemsTheSame(oldItem: ConsignmentItemModel, newItem: ConsignmentItemModel) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ConsignmentItemModel, newItem: ConsignmentItemModel) = oldItem == newItem
    }
}
