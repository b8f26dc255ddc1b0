/*
 * Defines the common contract for consignment item views: each subclass is a ConstraintLayout that
 * fills itself from a PublishItemModel and, separately, from a ConsignmentItemModel. A static
 * helper in the companion turns receipt flags into one display string that subclasses can reuse.
 */
package app.ui.consignment

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel
import com.tortalin.firstluxury.domain.model.PublishItemModel

abstract class BaseConsignmentItemLayout(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    abstract fun bindPublishItem(
        item: PublishItemModel,
        showSellerPrice: Boolean
    )

    abstract fun bindConsignmentPrices(
        item: ConsignmentItemModel
    )

    companion object {

        // A null hasReceipt shows the no label, the same as false. When hasReceipt is true,
        // isOriginalReceipt picks the original or copy label and appends it after " · ". A null
        // isOriginalReceipt leaves only the yes label.
        @JvmStatic
        fun describeReceipt(
            context: Context,
            item: PublishItemModel
        ): String =
            when (item.hasReceipt) {

                true -> when (item.isOriginalReceipt) {

                    true ->
                        context.getString(R.string.label_tag_yes) +
                                " · " +
                                context.getString(R.string.label_receipt_original)

                    false ->
                        context.getString(R.string.label_tag_yes) +
                                " · " +
                                context.getString(R.string.label_receipt_copy)

                    // For example, hasReceipt true with isOriginalReceipt null gives just the yes
                    // label.
                    null ->
                        context.getString(R.string.label_tag_yes)
                }

                false ->
                    context.getString(R.string.label_tag_no)

                null ->
                    context.getString(R.string.label_tag_no)
            }
    }
}
