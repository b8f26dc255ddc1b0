/*
 * Shows viewing appointments beneath one heading row in a RecyclerView adapter. The loading flag
 * and the items list are public and set from outside. setItems replaces the list without
 * notifying, so the caller has to refresh the adapter itself. Position 0 always holds the heading,
 * whose text is chosen from the loading flag and whether the list is empty.
 */
package app.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.DispatchingClickListener
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.ViewAppointmentModel

/**
 * The me tab's viewing appointments: a heading row (loading, none, or the list's title), then one
 * row per appointment, so an appointment's position is its index plus one.
 */
class ProfileAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var loading = false
    var onItemClick: ((ViewAppointmentModel) -> Unit)? = null
    val items = mutableListOf<ViewAppointmentModel>()

    fun setItems(list: List<ViewAppointmentModel>) {
        items.clear()
        items.addAll(list)
    }

    /**
     * The heading is counted even with no appointments, so the count is never below 1; three
     * appointments give four rows.
     */
    override fun getItemCount() = items.size + 1

    override fun getItemViewType(position: Int) = if (position == 0) HEADER else ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == HEADER) {
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.list_item_appointment_header, parent, false)) {}
        } else {
            ViewHolder(inflater.inflate(R.layout.list_item_appointment, parent, false)).also {
                // Attached once per created holder, and given the holder rather than an
                // appointment.
                it.itemView.setOnClickListener(DispatchingClickListener(1, this, it))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // Shifted by one for the heading: position 3 reads items[2].
            val item = items[position - 1]
            // An appointment with no inventory gets an empty title instead of the text null.
            holder.title.text = item.inventory?.let { "${it.brand} ${it.model}" } ?: ""
            holder.time.text = "${item.date} ${item.from} - ${item.to}"
            holder.status.text = item.status.status
        } else {
            (holder.itemView as TextView).setText(
                when {
                    // Loading is checked first, so an empty list that is still loading shows the
                    // loading text, not the empty one.
                    loading -> R.string.profile_appointments_loading
                    items.isEmpty() -> R.string.profile_appointments_empty
                    else -> R.string.profile_appointments_title
                }
            )
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.appointment_title)
        val time: TextView = view.findViewById(R.id.appointment_time)
        val status: TextView = view.findViewById(R.id.appointment_status)
    }

    private companion object {
        const val HEADER = 0
        const val ITEM = 1
    }
}
