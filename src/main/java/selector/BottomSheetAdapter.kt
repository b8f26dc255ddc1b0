/*
 * Renders BottomSheetItem rows in a RecyclerView. Each row shows the item text and shows a tick
 * only when the item is selected. A click on the row's container is passed to the onItemSelected
 * callback given at construction. Rows are inflated from item_bottom_sheet and wrapped in
 * SelectorViewHolder, and list updates go through ListAdapter with the nested differ.
 */
package selector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.R

class BottomSheetAdapter(private val onItemSelected: (BottomSheetItem) -> Unit) :
    ListAdapter<BottomSheetItem, SelectorViewHolder>(BottomSheetItemDiffer()) {

    override fun onBindViewHolder(holder: SelectorViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        binding.secondPane.text = item.text
        binding.imgTick.isVisible = item.isSelected
        // The lambda captures the item at this position, so rebinding a recycled holder replaces
        // the listener with one for the new item.
        binding.container.setOnClickListener { onItemSelected(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SelectorViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_bottom_sheet, parent, false)
    )

    private class BottomSheetItemDiffer : DiffUtil.ItemCallback<BottomSheetItem>() {

        override fun areItemsTheSame(oldItem: BottomSheetItem, newItem: BottomSheetItem) =
            oldItem.isSelected == newItem.isSelected

        override fun areContentsTheSame(oldItem: BottomSheetItem, newItem: BottomSheetItem) =
            oldItem.text == newItem.text
    }
}
