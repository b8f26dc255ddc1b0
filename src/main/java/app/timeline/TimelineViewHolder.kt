/*
 * Wraps one timeline row and binds its ContentTimelineBinding once, when the holder is created,
 * for later use by the adapter.
 */
package app.timeline

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContentTimelineBinding

class TimelineViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding: ContentTimelineBinding = ContentTimelineBinding.bind(view)
}
