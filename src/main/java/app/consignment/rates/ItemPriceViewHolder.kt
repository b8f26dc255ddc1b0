/*
 * Holder for one rate row; the secondary constructor inflates list_item against the parent without
 * attaching it, then wraps the view in its binding.
 */
package app.consignment.rates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tortalin.firstluxury.R
import app.databinding.ListItemBinding

class ItemPriceViewHolder(val binding: ListItemBinding) :
    RateViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(ListItemBinding.bind(
        LayoutInflater.from(parent.context).inflate(R.layout.list_item, parent, false)
    ))
}
