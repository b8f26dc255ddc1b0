/*
 * Lists DamageInfo rows as checkboxes and keeps each row's note field tied to the item the row
 * currently shows. The note field is visible only when the item's id is -1 and the item is
 * checked. Its single text listener forwards edits through onNote, which each bind swaps.
 */
package app.consignment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.DamageInfo
import extensions.afterTextChanged

/**
 * The damages an item may have; a tap ticks or unticks one. The "other" damage (id -1) takes a
 * note once ticked.
 */
class DamageAdapter(private val items: List<DamageInfo>) : RecyclerView.Adapter<DamageAdapter.ViewHolder>() {

    /** The damages, ticked or not. */
    val text: List<DamageInfo> get() = items

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_damage_row, parent, false) as ViewGroup
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.title.isChecked = item.checked
        holder.itemView.setOnClickListener(ItemClickListener(item, this, holder, 0))
        // onNote is cleared before setText so that loading the stored note is not reported as
        // typing, then set to this row's item.
        holder.onNote = null
        holder.note.isVisible = item.id == -1 && item.checked
        holder.note.setText(item.note)
        holder.onNote = NoteUpdateFunction(item)
    }

    class ViewHolder(view: ViewGroup) : RecyclerView.ViewHolder(view) {
        val title: CheckBox = view.findViewById(R.id.title)
        val note: EditText = view.findViewById(R.id.note)
        var onNote: ((String) -> Unit)? = null

        init {
            // The listener is added once per holder; while onNote is null, edits are dropped.
            note.afterTextChanged { onNote?.invoke(it) }
        }
    }
}
