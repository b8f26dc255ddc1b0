/*
 * Keeps the adapter's list. For each new list it works out the difference from the old one on the
 * calling thread and sends RecyclerView only the resulting moves, inserts, removals and changes.
 * Subclasses supply the two comparisons.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter that, handed a new list, updates only the rows that changed, as its
 * areItemsTheSame and areContentsTheSame tell.
 */
abstract class DiffAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<Any> = emptyList()

    fun currentItems(): List<Any> = items

    abstract fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean

    abstract fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean

    fun submitList(list: List<Any>) {
        val old = items
        // The new list is in place before the updates are dispatched, so rows bound during
        // dispatch read from it. The callback compares against the old list captured above.
        items = list
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = list.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                this@DiffAdapter.areItemsTheSame(old[oldPosition], list[newPosition])
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                this@DiffAdapter.areContentsTheSame(old[oldPosition], list[newPosition])
        }).dispatchUpdatesTo(this)
    }

    fun setItems(list: List<Any>) = submitList(list)
}
