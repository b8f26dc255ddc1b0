package app.listing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.DispatchingClickListener
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.PublishItemModel
import formatting.PriceFormatter

/** The sold items: brand, model and the price each sold for; a tap hands the item to onItemClick. */
class SoldItemAdapter(val onItemClick: (PublishItemModel) -> Unit) : RecyclerView.Adapter<SoldItemAdapter.ViewHolder>() {

    private val items = mutableListOf<PublishItemModel>()

    /** The pagination loader hands on every item loaded so far, so the list is replaced by them. */
    fun addItems(list: List<PublishItemModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_sold, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.brand.text = item.brand
        holder.model.text = item.model
        holder.price.text = "${item.currency} ${PriceFormatter.format(item.sellingPrice)}"
        holder.itemView.setOnClickListener(DispatchingClickListener(2, this, item))
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val brand: TextView = view.findViewById(R.id.sold_brand)
        val model: TextView = view.findViewById(R.id.sold_model)
        val price: TextView = view.findViewById(R.id.sold_price)
    }
}
