/*
 * Shows BrandModel rows from items. Each bind sets the title, the selection and the click handler,
 * and shows the free-text field only on the selected row whose title is the "Others" string. The
 * field has one text listener in the ViewHolder, which forwards to a callback that each bind
 * replaces, so a recycled row reports edits for the brand it now shows.
 */
package app.consignment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.BrandModel
import extensions.afterTextChanged

/**
 * The brands to choose from. A tap reports the brand to onClick; the "Others" brand, once
 * selected, shows a field for the brand's name, whose every change goes to onTextChange.
 */
class BrandAdapter(
    private val onClick: (Int, BrandModel) -> Unit,
    private val onTextChange: (Int, BrandModel) -> Unit,
) : RecyclerView.Adapter<BrandAdapter.ViewHolder>() {

    /**
     * Assigning a new list does not redraw anything, so the caller must notify the adapter after
     * replacing it.
     */
    var items: List<BrandModel> = emptyList()

    /** What the "Others" field reports to. */
    val onItemClicked: (Int, BrandModel) -> Unit get() = onTextChange

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_brand_row, parent, false) as ViewGroup
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val brand = items[position]
        holder.title.text = brand.title
        holder.itemView.isSelected = brand.isSelected
        holder.itemView.setOnClickListener(ItemSelectListener(onClick, holder, brand, 0))
        // The match ignores case, so a brand titled "OTHERS" counts the same as "Others".
        val isOther = brand.title.equals(holder.itemView.context.getString(R.string.others), ignoreCase = true)
        holder.otherBrand.isVisible = isOther && brand.isSelected
        // The watcher is cleared first so that setText, which fills in the saved name, is not
        // reported back as a user edit. Only after that is it pointed at this row's brand.
        holder.watcher = null
        holder.otherBrand.setText(brand.otherBrand)
        holder.watcher = OtherBrandUpdateFunction(brand, this, holder)
    }

    class ViewHolder(view: ViewGroup) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val otherBrand: EditText = view.findViewById(R.id.other_brand)
        var watcher: ((String) -> Unit)? = null

        init {
            // The listener is added once per holder and calls whatever watcher the latest bind
            // left; while watcher is null, edits go nowhere.
            otherBrand.afterTextChanged { watcher?.invoke(it) }
        }
    }
}
