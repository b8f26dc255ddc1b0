/*
 * Holds one selector row and binds its view once through the item_bottom_sheet binding.
 */
package selector

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBottomSheetBinding as DualPaneBinding

class SelectorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = DualPaneBinding.bind(view)
}
