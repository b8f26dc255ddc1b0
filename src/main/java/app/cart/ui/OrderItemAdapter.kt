package app.cart.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.DispatchingClickListener
import app.databinding.ItemOrderSummaryBinding
import app.util.toCurrencySymbol
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.OrderModel
import formatting.PriceFormatter

/**
 * One card for [order]: how many items it has, the items themselves and its total. Empty until
 * an order is set.
 */
class OrderItemAdapter : RecyclerView.Adapter<OrderItemAdapter.ViewHolder>() {
    var order: OrderModel? = null

    /** The order's total as shown, or null while there is no order. */
    val total: String?
        get() = order?.let { PriceFormatter.format(it.currency.toCurrencySymbol(), it.totalAmount) }

    class ViewHolder(val binding: ItemOrderSummaryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = if (order == null) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemOrderSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val order = order ?: return
        with(holder.binding) {
            val context = root.context
            tvItemCount.text = context.getString(R.string.order_item_count, order.items.size)
            rvCheckoutItem.adapter = CartItemsAdapter().apply { orderItems = order.items }
            tvTotal.text = context.getString(R.string.order_total, total)
            divider.setOnClickListener(DispatchingClickListener(6, holder, this@OrderItemAdapter))
        }
    }
}
