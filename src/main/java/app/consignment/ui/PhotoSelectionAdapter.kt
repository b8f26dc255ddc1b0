package app.consignment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.PhotoSelectionModel

/**
 * The receipt step's list: first the question whether there is a receipt (the answer goes to
 * onSelectChanged), then a slot for each receipt picture; a tap on a slot reports the slot's index.
 */
class PhotoSelectionAdapter(
    items: List<PhotoSelectionModel>,
    private val onSelectChanged: (Boolean) -> Unit,
    private val onItemClicked: (Int, PhotoSelectionModel?) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Setting the slots redraws the list (so a ConcatAdapter holding it learns its new size). */
    var items = items
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** The answer given, null before one is. */
    private var hasReceipt: Boolean? = null

    override fun getItemCount() = items.size + 1

    override fun getItemViewType(position: Int) = if (position == 0) QUESTION else SLOT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == QUESTION) QuestionViewHolder(parent) else PhotoCategoryAdapter.PhotoViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is QuestionViewHolder) {
            holder.yes.setOnCheckedChangeListener(null)
            holder.no.setOnCheckedChangeListener(null)
            holder.yes.isChecked = hasReceipt == true
            holder.no.isChecked = hasReceipt == false
            holder.yes.setOnCheckedChangeListener { _, checked -> if (checked) answer(true) }
            holder.no.setOnCheckedChangeListener { _, checked -> if (checked) answer(false) }
        } else {
            // The slots sit one row below the question.
            PhotoCategoryAdapter(items) { slot, item -> onItemClicked(slot - 1, item) }
                .onBindViewHolder(holder as PhotoCategoryAdapter.PhotoViewHolder, position - 1)
        }
    }

    private fun answer(receipt: Boolean) {
        hasReceipt = receipt
        onSelectChanged(receipt)
    }

    class QuestionViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_receipt_question, parent, false)
    ) {
        val yes: RadioButton = itemView.findViewById(R.id.receipt_yes)
        val no: RadioButton = itemView.findViewById(R.id.receipt_no)
    }

    private companion object {
        const val QUESTION = 0
        const val SLOT = 1
    }
}
