/*
 * Shows a user's orders as list rows and reports the tapped order. The two comparisons match rows
 * by order id and treat a row as changed when its order is not equal to the old one.
 * onBindViewHolder fills the four text views that ViewHolder finds once, when the row is inflated.
 */
package app.purchase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listing.ActionClickListener
import app.ui.common.BaseListAdapter
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.OrderModel
import formatting.PriceFormatter
import formatting.formatReceipt

/** My purchases: receipt number, items, status and total; a tap hands the order to onOrderClicked. */
class OrderListAdapter(val onOrderClicked: (OrderModel) -> Unit) : BaseListAdapter<OrderModel, OrderListAdapter.ViewHolder>() {

    override fun areItemsTheSame(oldItem: OrderModel, newItem: OrderModel) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: OrderModel, newItem: OrderModel) = oldItem == newItem

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_order, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val order = items[position]
        holder.receipt.text = formatReceipt(order.receiptNumber)
        // Each item gets its own line with brand then model, so an order with two items shows two
        // lines.
        holder.items.text = order.items.joinToString("\n") { "${it.brand} ${it.model}" }
        holder.status.setText(order.status.title)
        // The currency code comes first, then the formatted amount. For example, currency "USD"
        // gives "USD " followed by PriceFormatter's text.
        holder.total.text = "${order.currency} ${PriceFormatter.format(order.totalAmount)}"
        // A new listener is set on every bind, so a recycled row never keeps the order it showed
        // before.
        holder.itemView.setOnClickListener(ActionClickListener(2, this, order))
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val receipt: TextView = view.findViewById(R.id.order_receipt)
        val items: TextView = view.findViewById(R.id.order_items)
        val status: TextView = view.findViewById(R.id.order_status)
        val total: TextView = view.findViewById(R.id.order_total)
    }
}
