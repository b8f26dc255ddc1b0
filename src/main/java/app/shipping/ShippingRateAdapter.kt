/*
 * Lists shipping rates with one row per region, and each row shows its delivery rates one per
 * line. Callers replace the list with setItems and then call refresh, because setItems alone tells
 * RecyclerView nothing. The currency is read at bind time, so changing it also needs a refresh
 * before the rows show it.
 */
package app.shipping

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.toCurrencySymbol
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.ShippingRateModel
import formatting.PriceFormatter

/**
 * The shipping rates of the chosen country: a row a region, with the rate per item of each group
 * of categories in [currency]. [isLocal] and [country] say which rates these are.
 */
class ShippingRateAdapter : RecyclerView.Adapter<ShippingRateAdapter.RateViewHolder>() {

    class RateItem(val rateModel: ShippingRateModel, var selected: Boolean = false)

    var isLocal = false
    var country: String? = null
    var currency: String? = null
    var items: List<RateItem> = emptyList()
        private set

    /**
     * Only the list is swapped here; rows already on screen keep their old content until refresh
     * is called.
     */
    fun setItems(items: List<RateItem>) {
        this.items = items
    }

    fun refresh() = notifyDataSetChanged()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RateViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_shipping_rate, parent, false)
    )

    override fun onBindViewHolder(holder: RateViewHolder, position: Int) {
        val rate = items[position].rateModel
        // A null currency gives an empty symbol, so the prices show with no symbol.
        val symbol = currency?.toCurrencySymbol().orEmpty()
        holder.itemView.findViewById<TextView>(R.id.tvRegion).text = rate.regionName
        // Each delivery rate becomes one line from the item_shipping_rate_line string: its
        // category names joined by ", " and its rate per item formatted with the symbol.
        holder.itemView.findViewById<TextView>(R.id.tvRates).text = rate.deliveryRates.joinToString("\n") {
            holder.itemView.resources.getString(
                R.string.item_shipping_rate_line,
                it.categoryNames.joinToString(", "),
                PriceFormatter.format(symbol, it.ratePerItem)
            )
        }
    }

    /**
     * Holds no view fields, so onBindViewHolder looks up both TextViews on every bind.
     */
    class RateViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
