/*
 * Handles a row click in one of two lists chosen by kind, casting the three constructor values to
 * the types that kind needs. Kind 0 flips a damage entry's checked flag and redraws its row. Any
 * other kind passes the holder's current position and its category to a click callback.
 */
package app.consignment.ui

import android.view.View
import com.tortalin.firstluxury.domain.model.CategoryModel
import com.tortalin.firstluxury.domain.model.DamageInfo

class ItemClickListener(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val item = first as DamageInfo
                val adapter = second as DamageAdapter
                val holder = third as DamageAdapter.ViewHolder
                item.checked = !item.checked
                // The index comes from holder.bindingAdapterPosition at click time, not at bind time.
                adapter.notifyItemChanged(holder.bindingAdapterPosition)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onItemClicked = first as (Int, CategoryModel) -> Unit
                val holder = second as CategorySectionAdapter.CategoryAdapter.CategoryViewHolder
                val category = third as CategoryModel
                // The position is read at click time and can be NO_POSITION (-1) while the row is
                // being removed.
                onItemClicked.invoke(holder.bindingAdapterPosition, category)
            }
        }
    }
}
