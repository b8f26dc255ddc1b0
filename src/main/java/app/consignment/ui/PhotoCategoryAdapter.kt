/*
 * Shows one cell per photo slot from the given list. A slot that has a picture loads it with
 * Glide, cached on disk and center-cropped, and an empty slot has its image cleared. Each bind
 * attaches a new click listener to the cell's icon carrying the callback, the holder, the slot and
 * a constant 1. The adapter reads the list but never changes it.
 */
package app.consignment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.tortalin.firstluxury.domain.model.PhotoSelectionModel

class PhotoCategoryAdapter(
    private val categoryItems: List<PhotoSelectionModel>,
    private val onItemClicked: (Int, PhotoSelectionModel) -> Unit
) : RecyclerView.Adapter<PhotoCategoryAdapter.PhotoViewHolder>() {
    /** The slots, each with the picture taken for it, if any. */
    val items: List<PhotoSelectionModel> get() = categoryItems

    override fun getItemCount(): Int {
        return categoryItems.size
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val item = categoryItems.get(position)
        val image = item.image
        // Clearing the bitmap matters because holders are recycled: without it, an empty slot
        // would still show the picture bound to that holder earlier.
        if (image != null) {
            holder.binding.root.let {
                Glide.with(it.context)
                    .load(item.image!!)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(holder.binding.textView as ImageView)
            }
        } else {
            (holder.binding.textView as ImageView).setImageBitmap(null)
        }

        // The listener is set again on every bind, so a recycled holder reports the slot it now
        // shows.
        holder.binding.iconView.setOnClickListener(ItemSelectListener(onItemClicked, holder, item, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        return PhotoViewHolder(parent)
    }

    class PhotoViewHolder private constructor(val binding: ListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            Companion.onCreateViewHolder(parent)
        )

        companion object {
            // Passes false so the view is not attached to parent, since RecyclerView adds item
            // views itself.
            fun onCreateViewHolder(parent: ViewGroup): ListItemBinding {
                val binding: ListItemBinding = ListItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
                )
                return binding
            }
        }
    }
}
