package app.base

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list that it replaces as a whole: submitItems works out, on the
 * calling thread, which rows were added, removed or changed, by the subclass's two comparisons.
 */
abstract class DiffListAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    var currentList: List<T> = emptyList()
        private set

    abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean

    fun currentItems(): List<T> = currentList

    fun submitItems(items: List<T>) {
        val oldItems = currentList
        val newItems = items.toList()
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                this@DiffListAdapter.areItemsTheSame(oldItems[oldPosition], newItems[newPosition])
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                this@DiffListAdapter.areContentsTheSame(oldItems[oldPosition], newItems[newPosition])
        })
        currentList = newItems
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = currentList.size
}
