/*
 * Shows consignment rates as a list followed by one footer row. The diff callbacks match rows by
 * id, and redraw a row when its fee or price range changes. The item count and the view type both
 * use the current list size, so the extra last position becomes the footer.
 */
package app.consignment.rates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.DiffAdapter
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.databinding.RowFooterBinding
import com.tortalin.firstluxury.domain.model.ConsignmentRateModel

class ConsignmentRateAdapter : DiffAdapter() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val a = oldItem as ConsignmentRateModel
        val b = newItem as ConsignmentRateModel
        return a.id == b.id
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val a = oldItem as ConsignmentRateModel
        val b = newItem as ConsignmentRateModel
        return a.consignmentFeePrice == b.consignmentFeePrice &&
            a.itemPriceFrom == b.itemPriceFrom &&
            a.itemPriceTo == b.itemPriceTo
    }

    override fun getItemViewType(position: Int): Int {
        // With three rates, positions 0 to 2 are price rows and position 3, which equals the size,
        // is the footer.
        return if (position != currentItems().size) ITEM_PRICE else FOOTER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_PRICE -> ItemPriceViewHolder(parent)
            else -> FooterViewHolder(
                RowFooterBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.row_footer, parent, false)
                ).root
            )
        }
    }

    /**
     * Footer rows get no data; only price rows read their model, putting the title into textView
     * and the fee into iconView.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as RateViewHolder
        if (vh is ItemPriceViewHolder) {
            val item = currentItems()[position] as ConsignmentRateModel
            (vh.binding.textView as TextView).text = item.itemPriceTitle
            (vh.binding.iconView as TextView).text = item.consignmentFee
        }
    }

    /**
     * One more than the list size, so an empty list still shows the footer.
     */
    override fun getItemCount(): Int = currentItems().size + 1

    companion object {
        const val ITEM_PRICE: Int = 0
        const val FOOTER: Int = 1
    }
}
