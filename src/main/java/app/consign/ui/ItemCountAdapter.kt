package app.consign.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tortalin.firstluxury.R

/** The consign list's heading: how many items are to be consigned; no row while there are none. */
class ItemCountAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var count = 0

    override fun getItemCount() = if (count > 0) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_consign_count, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = holder.itemView.context.getString(R.string.consign_item_count, count)
    }
}
