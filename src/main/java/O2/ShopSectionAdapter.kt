package O2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.PublishItemModel

/**
 * One home section of the shop tab: its heading with a "See all" link, then its items in a row.
 * [prefix] is the heading, [section] the search query that "See all" hands to [onItemClick] with
 * the heading; a deal that ends goes to [onDealEnd].
 */
class ShopSectionAdapter(
    val prefix: String?,
    val section: String?,
    private val items: List<PublishItemModel>,
    private val onItemSelected: (PublishItemModel) -> Unit,
    private val onDealEnd: (PublishItemModel) -> Unit,
    val onItemClick: (String, String) -> Unit
) : RecyclerView.Adapter<ShopSectionAdapter.SectionViewHolder>() {

    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SectionViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.list_item_shop_section, parent, false)
    )

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.section_heading).text = prefix
        holder.itemView.findViewById<View>(R.id.section_see_all).setOnClickListener {
            section?.also { onItemClick(it, prefix ?: "") }
        }
        val adapter = PublishItemAdapter(onItemSelected, onDealEnd, true)
        holder.itemView.findViewById<RecyclerView>(R.id.section_items).adapter = adapter
        adapter.submitList(items.toList())
    }

    class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
