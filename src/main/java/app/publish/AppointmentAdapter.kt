/*
 * Shows one booking row when an item is set and showing is true, and no rows otherwise.
 */
package app.publish

import A2.ClickCallback
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.PublishItemModel

/**
 * Adapter for the appointment section
 *
 * @param onClick click callback for the appointment section
 */
class AppointmentAdapter(val onClick: () -> Unit) :
    RecyclerView.Adapter<AppointmentAdapter.AppointmentViewHolder>() {

    /**
     * view holder
     */
    inner class AppointmentViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView)

    var item: PublishItemModel? = null
    /**
     * Toggled from outside, which must then call a notify method for the change to appear.
     */
    var showing: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): AppointmentViewHolder =
        AppointmentViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_book_now, parent, false)
        )

    override fun onBindViewHolder(holder: AppointmentViewHolder, i: Int) {
        // A new listener is set on every bind and replaces the previous one on recycled views.
        holder.itemView.setOnClickListener(ClickCallback(this, 1))
    }

    /**
     * Example: an item set with showing true gives 1; a null item gives 0 whatever showing is.
     */
    override fun getItemCount(): Int = if (item == null || !showing) 0 else 1
}
