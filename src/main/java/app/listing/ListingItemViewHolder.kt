/*
 * Wraps a binding of one row in the seller's listings in a view holder; the second constructor
 * inflates that binding into the parent, leaving attaching to the RecyclerView.
 */
package app.listing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tortalin.firstluxury.databinding.ListItemListingBinding

/** A row of the seller's listings. */
class ListingItemViewHolder(val binding: ListItemListingBinding) : RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(ListItemListingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
