/*
 * Binds FAQ entries into rows. Each row shows the question and shows or hides the answer according
 * to the model's isExpanded flag, with the arrow icon swapped to match. Some phrases inside an
 * answer become clickable spans. Their listeners belong to each view holder and call the adapter's
 * callback properties, which the hosting fragment sets to open dialogs. Binding reads only the
 * model, so a row changes its expanded look only when a list with a changed isExpanded is
 * submitted.
 */
package app.faq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.DispatchingClickListener
import app.click.ClickCallback
import app.ui.common.BaseListAdapter
import views.ViewVisibility
import app.ui.utils.ClickableSpans.applyClickableSpans
import com.tortalin.firstluxury.R
import app.databinding.FaqRowBinding as ImagePairRowBinding
import com.tortalin.firstluxury.domain.model.FAQModel

internal class FaqAdapter :
    BaseListAdapter<FAQModel, FaqAdapter.ViewHolder>() {
    var expandedPosition = 0
    /**
     * Takes a row position; the fragment sets it to scroll that row into view.
     */
    var onItemExpanded: ((Int) -> Unit)? = null
    /**
     * These stay null until the fragment sets them, and FaqToggleClickListener skips a null one.
     */
    var onOverseasClick: (() -> Unit)? = null
    var onContactClick: (() -> Unit)? = null
    var onOthersClick: (() -> Unit)? = null
    var onHelpClick: (() -> Unit)? = null

    override fun onBindViewHolder(
        holder: FaqAdapter.ViewHolder,
        position: Int
    ) {
        val item = currentList[position]
        val binding: ImagePairRowBinding = holder.binding
        binding.secondImage.text = item.question
        val answerView = binding.label
        answerView.text = item.answer
        val arrowView = binding.imgArrow
        if (item.isExpanded) {
            ViewVisibility.show(answerView)
            arrowView.setImageResource(R.drawable.ic_plus)
        } else {
            ViewVisibility.hide(answerView)
            arrowView.setImageResource(R.drawable.ic_arrow_back)
        }
        // With a single entry the arrow is hidden, which matches the holder attaching no toggle
        // listener in that case.
        if (itemCount > 1) {
            ViewVisibility.show(arrowView)
        } else {
            ViewVisibility.hide(arrowView)
        }
        val resources = holder.itemView.resources
        val deleteAccountText: String =
            resources.getString(com.tortalin.firstluxury.ui.R.string.common_delete_account)
        // Each phrase is searched in the answer view's current text and made clickable only when
        // found. The delete-account phrase goes to helpLinkListener, which calls onHelpClick.
        if (answerView.text.indexOf(deleteAccountText) != -1) {
            answerView.applyClickableSpans(deleteAccountText to holder.helpLinkListener)
        }
        val transactionIdText: String =
            resources.getString(com.tortalin.firstluxury.ui.R.string.bought_item_transaction_id)
        val pointsText: String =
            resources.getString(com.tortalin.firstluxury.ui.R.string.bought_item_points)
        // When the transaction-id phrase is present, the points phrase is the one made clickable,
        // through linkListener.
        if (answerView.text.indexOf(transactionIdText) != -1) {
            answerView.applyClickableSpans(pointsText to holder.linkListener)
        }
        val pointsInfoText: String =
            resources.getString(com.tortalin.firstluxury.ui.R.string.bought_item_points_info)
        // The points-info phrase calls onContactClick through action 2.
        if (answerView.text.indexOf(pointsInfoText) != -1) {
            answerView.applyClickableSpans(pointsInfoText to holder.secondLinkListener)
        }
        val createAccountText: String =
            resources.getString(com.tortalin.firstluxury.ui.R.string.customer_create_account)
        // The create-account phrase calls onOthersClick through action 1.
        if (answerView.text.indexOf(createAccountText) != -1) {
            answerView.applyClickableSpans(createAccountText to holder.othersLinkListener)
        }
        // Only answers containing this header get the "here" links. Text containing "here." also
        // contains "here", so both calls run for it: first with linkListener, then with
        // othersLinkListener.
        if (item.answer.contains("Indonesian Buyers:")) {
            if (answerView.text.indexOf("here.") != -1) {
                answerView.applyClickableSpans("here." to holder.linkListener)
            }
            if (answerView.text.indexOf("here") != -1) {
                answerView.applyClickableSpans("here" to holder.othersLinkListener)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FaqAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rate_main, parent, false)
        return ViewHolder(view)
    }

    override fun areItemsTheSame(
        oldItem: FAQModel,
        newItem: FAQModel
    ): Boolean {
        // The question acts as the identity, so two entries with the same question count as one
        // item in the list diff.
        return oldItem.question == newItem.question
    }

    override fun areContentsTheSame(
        oldItem: FAQModel,
        newItem: FAQModel
    ): Boolean {
        // Including isExpanded means a new list where only the expanded flag changed still rebinds
        // that row.
        return oldItem.question == newItem.question && oldItem.answer == newItem.answer &&
            oldItem.isExpanded == newItem.isExpanded
    }

    /**
     * Listeners are built once per holder and reused on every bind. Each reads the adapter's
     * callback properties at click time, so callbacks set after the holder exists still take
     * effect.
     */
    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val binding: ImagePairRowBinding = ImagePairRowBinding.bind(item)
        /**
         * FaqToggleClickListener action 0 maps to onHelpClick, action 1 to onOthersClick and action 2
         * to onContactClick.
         */
        val helpLinkListener: View.OnClickListener = FaqToggleClickListener(this@FaqAdapter, 0)
        val linkListener: View.OnClickListener = ClickCallback(this@FaqAdapter, 29)
        val secondLinkListener: View.OnClickListener = FaqToggleClickListener(this@FaqAdapter, 2)
        val othersLinkListener: View.OnClickListener = FaqToggleClickListener(this@FaqAdapter, 1)

        /**
         * itemCount is read once, when the holder is created, so a holder made while the list had
         * one entry keeps no toggle listener.
         */
        init {
            // Questions can only be toggled when there is more than one entry.
            if (itemCount > 1) {
                binding.secondImage.setOnClickListener(
                    DispatchingClickListener(
                        4,
                        this@FaqAdapter,
                        this
                    )
                )
            }
        }
    }
}
