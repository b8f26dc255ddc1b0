package app.filter

import android.view.View

/**
 * A tap on a filter row flips its item's selection, redraws the row and tells the adapter's
 * onSelectionChanged. ref is the FilterItemAdapter, ref2 the row's holder; type is not read.
 */
class FilterItemClickListener(val type: Int, val ref: Any?, val ref2: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        val adapter = ref as FilterItemAdapter
        val holder = ref2 as FilterItemAdapter.FilterViewHolder
        // An index out of range is ignored. The flag flips before notifyItemChanged and the
        // listener run, so both see the new value.
        val item = adapter.items.getOrNull(holder.bindingAdapterPosition)
        if (item != null) {
            item.isItemSelected = !item.isItemSelected
            adapter.notifyItemChanged(holder.bindingAdapterPosition)
            adapter.onSelectionChanged?.invoke(item)
        }
    }
}
