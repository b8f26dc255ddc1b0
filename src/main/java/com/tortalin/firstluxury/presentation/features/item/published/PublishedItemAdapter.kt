/*
 * Shows at most one details row for the item in item: its description, a text block of size,
 * colour, condition and material lines, and a shipping link that calls back to the owner. Setting
 * items re-binds the row so a colour label can replace the raw colour value. Setting item does not
 * notify by itself, so a change to it shows only after the adapter is notified.
 */
package com.tortalin.firstluxury.presentation.features.item.published

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.FieldOptionModel
import com.tortalin.firstluxury.domain.model.PublishItemModel

/**
 * The details section of an item: its description, its attributes (the colour by its label in
 * [items], the colour options) and the link to the shipping rates.
 */
class PublishedItemAdapter(
    val type: Type,
    private val onShippingClick: () -> Unit
) : RecyclerView.Adapter<PublishedItemAdapter.DetailsHolder>() {

    enum class Type { ITEM_DETAILS }

    var item: PublishItemModel? = null

    var items: List<FieldOptionModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * One row once an item is set and none before; setting item back to null empties the list.
     */
    override fun getItemCount() = if (item == null) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DetailsHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_published_details, parent, false)
    )

    override fun onBindViewHolder(holder: DetailsHolder, position: Int) {
        // If item is null at bind time, nothing is written and the row keeps its old texts.
        val item = item ?: return
        val view = holder.itemView
        val res = view.resources
        view.findViewById<TextView>(R.id.tvDescription).text = item.description.orEmpty()
        // The option whose id matches item.color gives the label, e.g. color c1 with an option
        // (c1, Red) shows Red; with no match, or before items arrive, the raw value shows.
        val colour = items.firstOrNull { it.id == item.color }?.label ?: item.color
        // Null attributes are dropped rather than shown as blank lines: with only size and
        // material set, the text is two lines joined by a newline.
        view.findViewById<TextView>(R.id.tvDetails).text = listOfNotNull(
            item.size?.let { res.getString(R.string.item_details_size, it) },
            colour?.let { res.getString(R.string.item_details_color, it) },
            item.conditionDetails?.let { res.getString(R.string.item_details_condition, it) },
            item.material?.let { res.getString(R.string.item_details_material, it) },
        ).joinToString("\n")
        // The listener is set again on each bind, replacing the previous one.
        view.findViewById<View>(R.id.tvShipping).setOnClickListener { onShippingClick() }
    }

    class DetailsHolder(view: View) : RecyclerView.ViewHolder(view)
}
