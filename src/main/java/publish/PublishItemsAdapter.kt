/*
 * Shows items as one section row holding a horizontal row of cards. Setting items redraws the
 * whole adapter. The outer adapter then reports one row, or none for an empty list, and binding
 * that row builds a fresh CardAdapter over the current list. Card taps go to onItemClick, and the
 * view-all link goes to clickAction.
 */
package publish

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.utils.DateUtils.loadImage
import app.util.toCurrencySymbol
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.AssetType
import com.tortalin.firstluxury.domain.model.PublishItemModel
import formatting.PriceFormatter

/**
 * The recommended items under an item's details: one section, shown once there are items, with a
 * "view all" link and a row of item cards.
 */
class PublishItemsAdapter(
    private val onItemClick: (PublishItemModel) -> Unit,
    val clickAction: () -> Unit
) : RecyclerView.Adapter<PublishItemsAdapter.SectionHolder>() {

    var items: List<PublishItemModel> = emptyList()
        set(value) {
            field = value
            // The whole section is rebound, since the single row's content depends on every item.
            notifyDataSetChanged()
        }

    /**
     * An empty list yields no row, which hides the view-all link too.
     */
    override fun getItemCount() = if (items.isEmpty()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SectionHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_related_items, parent, false)
    )

    override fun onBindViewHolder(holder: SectionHolder, position: Int) {
        holder.itemView.findViewById<View>(R.id.tvViewAll).setOnClickListener { clickAction() }
        val list = holder.itemView.findViewById<RecyclerView>(R.id.rvItems)
        list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
        // Each bind builds a new CardAdapter over the list as it stands, so later changes reach
        // the cards only through the rebind that setting items triggers.
        list.adapter = CardAdapter(items)
    }

    class SectionHolder(view: View) : RecyclerView.ViewHolder(view)

    private inner class CardAdapter(val cards: List<PublishItemModel>) :
        RecyclerView.Adapter<SectionHolder>() {
        override fun getItemCount() = cards.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SectionHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_related_card, parent, false)
        )

        override fun onBindViewHolder(holder: SectionHolder, position: Int) {
            val item = cards[position]
            // The first asset not of type Image360 is shown, its thumb before its url; with no
            // such asset, loadImage gets null.
            val image = item.assets?.firstOrNull { it.type != AssetType.Image360 }
            holder.itemView.findViewById<ImageView>(R.id.imgItem).loadImage(image?.thumb ?: image?.url, null)
            holder.itemView.findViewById<TextView>(R.id.tvBrand).text = item.brand
            holder.itemView.findViewById<TextView>(R.id.tvModel).text = item.model
            holder.itemView.findViewById<TextView>(R.id.tvPrice).text =
                PriceFormatter.format(item.currency.toCurrencySymbol(), item.sellingPrice)
            holder.itemView.setOnClickListener { onItemClick(item) }
        }
    }
}
