/*
 * Holds one cart row; the public constructor inflates the layout against parent without attaching
 * it, since RecyclerView attaches rows itself.
 */
package app.cart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CartItemBinding

class CartItemViewHolder private constructor(
    val binding: CartItemBinding
) : RecyclerView.ViewHolder(binding.root)
{
    constructor(parent: ViewGroup) : this(CartItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
