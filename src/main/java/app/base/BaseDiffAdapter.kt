/*
 * Keeps its own copy of the submitted list. On each submitList it diffs the old list against the
 * new one with the subclass's two comparisons, then dispatches the row changes to itself. getItems
 * exposes the list being shown.
 */
package app.base

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/** A list adapter over items of any type; a new list is diffed against the shown one. */
abstract class BaseDiffAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<Any> = emptyList()

    fun getItems(): List<Any> = items

    abstract fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean

    abstract fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean

    override fun getItemCount() = items.size

    fun submitList(list: List<Any>) {
        val old = items
        // items is swapped before the diff so that getItemCount matches the new list once updates
        // dispatch. toList copies the list, so later changes to the caller's list do not reach the
        // rows.
        items = list.toList()
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = items.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                this@BaseDiffAdapter.areItemsTheSame(old[oldItemPosition], items[newItemPosition])
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                this@BaseDiffAdapter.areContentsTheSame(old[oldItemPosition], items[newItemPosition])
        }).dispatchUpdatesTo(this)
    }
}
