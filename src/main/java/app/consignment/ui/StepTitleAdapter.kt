/*
 * An adapter that always shows exactly one row: a card holding the step label and title given at
 * construction.
 */
package app.consignment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tortalin.firstluxury.R
import app.databinding.CardRowBinding

class StepTitleAdapter(
    private val step: String,
    private val title: String
) : RecyclerView.Adapter<StepTitleAdapter.StepViewHolder>() {

    /**
     * The count is fixed at one, so the position passed to onBindViewHolder is always 0 and goes
     * unused.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        holder.binding.cardView.text = step
        holder.binding.titleView.text = title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        return StepViewHolder(parent)
    }

    inner class StepViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.card_row, parent, false)
        ) {
        /**
         * The binding is created once per holder from the inflated card_row view and reused on
         * every bind.
         */
        val binding = CardRowBinding.bind(itemView)
    }

}
