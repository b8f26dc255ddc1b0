/*
 * Shows TimeLineItem entries in a RecyclerView, each row inflated from content_timeline. The first
 * row is highlighted, and dividers are dropped at the list's ends. For diffing, dateTime is the
 * item identity, and title plus description are the content.
 */
package app.timeline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.base.BaseDiffAdapter
import app.ui.utils.DateUtils

class TimelineAdapter : BaseDiffAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.content_timeline, parent, false)
        return TimelineViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TimelineViewHolder
        // Items are stored untyped, so any entry that is not a TimeLineItem throws
        // ClassCastException here.
        val item = getItems()[position] as TimeLineItem
        val totalCount = itemCount
        holder.binding.view.apply {
            bind(DateUtils.formatServerDateTime(item.dateTime), item.title, item.description)
            setHighlight(holder.absoluteAdapterPosition == 0)
            // With three rows, row 0 gets only a bottom divider, row 1 gets both, and row 2 gets
            // only a top divider.
            setDividersVisible(
                top = holder.absoluteAdapterPosition > 0,
                bottom = holder.absoluteAdapterPosition < totalCount - 1
            )
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as TimeLineItem).dateTime == (newItem as TimeLineItem).dateTime
    }

    /**
     * dateTime is not compared here because areItemsTheSame has already matched it.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as TimeLineItem
        newItem as TimeLineItem
        return oldItem.title == newItem.title &&
                oldItem.description == newItem.description
    }
}
