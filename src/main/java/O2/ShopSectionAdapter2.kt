/*
 * Shows two fixed header rows: a button at position 0 and an image card at position 1, with the
 * view type equal to the position. The rows carry no data, so binding does nothing. Click
 * listeners are attached when each row is created and read onPrimaryClick and onSecondaryClick
 * only when tapped, so both callbacks must be assigned before the first tap.
 */
package O2

import S1.ListItemHeaderButtonBinding
import S1.ListItemHeaderImageCardBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ShopSectionAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var onPrimaryClick: () -> Unit
    lateinit var onSecondaryClick: () -> Unit
    override fun getItemCount(): Int = 2

    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than 0 produces the card row.
        return if (viewType == 0) {
            val binding = ListItemHeaderButtonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ButtonViewHolder(
                binding.apply {
                    button.setOnClickListener {
                        onPrimaryClick()
                    }
                }.root
            )
        } else {
            val binding = ListItemHeaderImageCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            CardViewHolder(
                binding.apply {
                    card.setOnClickListener {
                        onSecondaryClick()
                    }
                }.root
            )
        }
    }

    private class ButtonViewHolder(view: View) : RecyclerView.ViewHolder(view)
    private class CardViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
