package app.ui.common

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose subclass tells which items are the same entry and which look the same;
 * a submitted list is diffed against the current one.
 */
abstract class BaseListAdapter<T : Any, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) =
            this@BaseListAdapter.areItemsTheSame(oldItem, newItem)

        override fun areContentsTheSame(oldItem: T, newItem: T) =
            this@BaseListAdapter.areContentsTheSame(oldItem, newItem)
    })

    val currentList: List<T> get() = differ.currentList

    abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean

    fun submitList(list: List<T>?) = differ.submitList(list)

    override fun getItemCount() = differ.currentList.size

    // The name the adapters read the shown list under.
    val items: List<T> get() = currentList

    fun currentItems(): List<T> = currentList
}
