/*
 * Shows at most one row, for the consignment property. The row holds the consignment's number and
 * one of three collection strings. The property is read only when the row is bound, so whoever
 * sets it has to refresh the adapter for the row to appear or change.
 */
package z2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.ConsignmentModel
import S1.ListItemConsignmentInfoBinding

/** The consignment that a listing belongs to: its number and how its items were collected. */
class ConsignmentInfoAdapter : RecyclerView.Adapter<ConsignmentInfoAdapter.ViewHolder>() {

    var consignment: ConsignmentModel? = null

    /**
     * One row while a consignment is set, none while it is null.
     */
    override fun getItemCount() = if (consignment != null) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemConsignmentInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Guard for the null case; a count of zero keeps position 0 from being bound then.
        val consignment = consignment ?: return
        val context = holder.binding.root.context
        // idDisplay wins when present; for example, id 42 with no idDisplay fills the string with
        // "42".
        holder.binding.tvConsignmentNumber.text = context.getString(R.string.listing_consignment_number, consignment.idDisplay ?: consignment.id.toString())
        holder.binding.tvCollection.setText(
            when {
                // Drop-off is tested first, so a consignment flagged both drop-off and doorstep
                // shows drop-off.
                consignment.isDropOff -> R.string.listing_collection_drop_off
                consignment.isDoorStep -> R.string.listing_collection_doorstep
                else -> R.string.listing_collection_other
            }
        )
    }

    class ViewHolder(val binding: ListItemConsignmentInfoBinding) : RecyclerView.ViewHolder(binding.root)
}
