package app.consignment.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The consignment list's row holder, as ActionClickListener's kind 7 reads it: a tap reports the
 * row's position to the list's callback.
 */
object ConsignmentListAdapter {
    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
