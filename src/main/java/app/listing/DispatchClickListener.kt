/*
 * Handles the second group of click actions, chosen by an integer type code, with both references
 * cast to the types that branch expects. Codes 0 to 6 and 8 have a branch. There is no else, so
 * code 7 and any other value do nothing. Some branches pass an item to an adapter or lambda
 * callback; others open a date picker or copy an order's receipt number. Position-based branches
 * look up the row when the click happens, and skip the click if that index is out of range.
 */
package app.listing

import android.view.View
import app.databinding.PublishItemBinding4
import app.offers.list.OfferListAdapter
import app.presentation.widgets.PublishItemAdapter as ItemGridAdapter
import app.ui.utils.DatePickerHelper
import app.ui.utils.copyToClipboard
import app.watchlist.ui.PublishItemAdapter as WatchlistItemAdapter
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel
import com.tortalin.firstluxury.domain.model.OfferModel
import com.tortalin.firstluxury.domain.model.OrderModel
import com.tortalin.firstluxury.domain.model.PublishItemModel
import com.tortalin.firstluxury.presentation.features.cart.checkout.delivery_method.DeliveryMethodActivity
import com.tortalin.firstluxury.presentation.features.cart.checkout.delivery_method.OnDateSelected
import com.tortalin.firstluxury.presentation.features.cart.checkout.result.BankTransferInstructionActivity
import selector.BottomSheetItem

class DispatchClickListener(val type: Int, val ref: kotlin.Any?, val ref2: kotlin.Any?) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (type) {
            0 -> {
                val section = ref as OfferSection
                val offer = ref2 as OfferModel

                // This is the secondary action; the primary action for the same section lives in
                // ActionClickListener type 0.
                section.onSecondaryAction(offer)
            }
            1 -> {
                val adapter = ref as OfferListAdapter
                val holder = ref2 as OfferListAdapter.OfferViewHolder

                // The offer is looked up with the index holder.bindingAdapterPosition gives at click time, not at
                // bind time.
                val item = adapter.items.getOrNull(holder.bindingAdapterPosition) as OfferModel? ?: return
                // Any offer status is forwarded here, unlike the primary listener, which only
                // reacts to ACCEPTED.
                adapter.onOfferClicked?.invoke(item)
            }
            2 -> {
                val adapter = ref as ItemGridAdapter
                val holder = ref2 as ItemGridAdapter.PublishItemHolder
                // If onItemClick is null, the safe call skips its argument, so no lookup happens.
                // If the lookup fails, the return leaves before the callback runs.
                adapter.onItemClick?.invoke(adapter.items.getOrNull(holder.bindingAdapterPosition) ?: return)
            }
            3 -> {
                val adapter = ref as WatchlistItemAdapter
                val item = ref2 as PublishItemModel
                adapter.onItemClick?.invoke(item)
            }
            4 -> {
                // Unchecked cast of a function type; a wrong type fails only when it is invoked.
                val onSelected = ref as ((BottomSheetItem) -> Unit)
                val sheetItem = ref2 as BottomSheetItem
                onSelected.invoke(sheetItem)
            }
            5 -> {
                val fragment = ref as DeliveryMethodActivity
                val binding = ref2 as PublishItemBinding4
                // ref is the delivery-method activity. The date callback keeps both the binding
                // and the activity, so it can write the chosen date back to the screen.
                DatePickerHelper.showDatePicker(fragment, OnDateSelected(binding, fragment))
            }
            6 -> {
                val orderModel = ref as OrderModel
                val fragment = ref2 as BankTransferInstructionActivity

                val receiptNumber = orderModel.receiptNumber
                // Null and empty receipt numbers are skipped, so nothing is copied. Otherwise the
                // label, the number and a resource string looked up through the binding's context
                // are passed to copyToClipboard.
                if (!receiptNumber.isNullOrEmpty()) {
                    fragment.copyToClipboard("receipt number", orderModel.receiptNumber, fragment.binding.root.context.getString(R.string.receipt_number_copied))
                }
            }
            8 -> {
                val onRejectSuggestedClicked = ref as (ConsignmentItemModel) -> Unit
                val consignment = ref2 as ConsignmentItemModel
                onRejectSuggestedClicked.invoke(consignment)
            }
        }
    }
}
