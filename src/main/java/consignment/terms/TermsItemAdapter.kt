/*
 * Renders a single ConsignmentTnCItem as one row through TermsItemViewHolder. The row shows the
 * number-prefixed main text and a subtitle shown only when present. Every link phrase found in
 * either text becomes a colored clickable span that runs the item's action.
 */
package consignment.terms

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ui.utils.ClickableSpans.applyColoredClickableSpans

class TermsItemAdapter(private val item: ConsignmentTnCItem) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TermsItemViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TermsItemViewHolder
        val binding = holder.binding
        // For example, number 5 and main text "Fees" produce "5. Fees".
        binding.tvMain.text = buildString {
            append(item.number)
            append(".")
            append(" ")
            append(item.mainLang)
        }
        binding.subtitleView.apply {
            text = item.secondLang
            // A null or blank subtitle hides the view, so it takes no space.
            isVisible = !item.secondLang.isNullOrBlank()
        }
        if (item.links != null) {
            item.links.forEach {
                // Matching is plain substring containment, checked separately for each text view,
                // so a phrase in both texts is linked in both to the same action.
                if (item.mainLang.contains(it.first)) {
                    binding.tvMain.applyColoredClickableSpans(it.first to View.OnClickListener { _ ->
                        it.second()
                    })
                }
                if (item.secondLang?.contains(it.first) == true) {
                    binding.subtitleView.applyColoredClickableSpans(it.first to View.OnClickListener { _ ->
                        it.second()
                    })
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // One row per adapter, so the order of adapters in the ConcatAdapter is the order of items
        // on screen.
        return 1
    }
}
