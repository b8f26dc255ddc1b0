package app.consign.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tortalin.firstluxury.R

/** The row under the consign list that adds another item; shown once there is an item. */
class AddMoreItemAdapter(private val onAddMore: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var count = 0

    fun onAddMoreClicked() = onAddMore()

    override fun getItemCount() = if (count > 0) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_consign_add_more, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.setOnClickListener { onAddMoreClicked() }
    }
}
