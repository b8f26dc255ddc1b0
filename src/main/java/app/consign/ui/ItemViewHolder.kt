/*
 * View holder that keeps the generated binding so adapters can reach the item layout's views
 * without looking them up again.
 */
package app.consign.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConsignmentItemBinding

internal class ItemViewHolder(
    val binding: ConsignmentItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    // Inflates the item layout into the given parent
    constructor(parent: ViewGroup) : this(
        ConsignmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
}
