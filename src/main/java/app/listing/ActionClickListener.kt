/*
 * Turns one click into one of several screen or list actions, chosen by the integer type code
 * given at construction. The two untyped references are cast to whatever that branch expects, so
 * each creator must pass the pair that matches its code or the click throws ClassCastException.
 * Branches holding a view holder read its bindingAdapterPosition when the click happens, so the
 * row that is current then is used. Some branches forward to an adapter or section callback;
 * others change a row's flag and rebind that row themselves.
 */
package app.listing

import android.content.Intent
import android.net.Uri
import android.view.View
import app.consignment.ui.ConsignmentListAdapter
import app.filter.FilterItemAdapter
import app.offers.list.OfferListAdapter
import app.presentation.widgets.SearchSuggestionAdapter
import O2.PublishItemAdapter as PublishItemListAdapter
import app.purchase.OrderListAdapter
import app.shipping.ShippingRateAdapter
import com.tortalin.firstluxury.domain.model.OfferModel
import com.tortalin.firstluxury.domain.model.OfferStatus
import com.tortalin.firstluxury.domain.model.OrderModel
import com.tortalin.firstluxury.domain.model.PublishItemModel
import com.tortalin.firstluxury.presentation.features.me.purchase.ReceiptActivity

/**
 * The meaning of ref and ref2 depends entirely on type; nothing is checked until the click runs.
 */
class ActionClickListener(val type: Int, val ref: kotlin.Any?, val ref2: kotlin.Any?) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (type) {
            0 -> {
                // Type 0 passes the offer to the section's primary action; type 0 in the sibling
                // listener uses its secondary action.
                val section = ref as OfferSection
                val offer = ref2 as OfferModel

                section.onPrimaryAction(offer)
            }
            1 -> {
                val adapter = ref as OfferListAdapter
                val holder = ref2 as OfferListAdapter.OfferViewHolder

                // getOrNull yields null for NO_POSITION (-1) or a stale index, and the click is
                // then dropped. Only offers whose status is ACCEPTED fire the callback; every
                // other status does nothing.
                val item = adapter.items.getOrNull(holder.bindingAdapterPosition) as OfferModel? ?: return
                if (item.status == OfferStatus.ACCEPTED) {
                    adapter.onAcceptedOfferClick?.invoke()
                }
            }
            2 -> {
                val adapter = ref as OrderListAdapter
                val item = ref2 as OrderModel
                adapter.onOrderClicked(item)
            }
            // ref is the receipt activity, despite the variable name. The order's formUrl is
            // placed into a document-viewer URL through %s.
            3 -> {
                val fragment = ref as ReceiptActivity
                val item = ref2 as OrderModel

                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(String.format("https://docs.google.com/gview?embedded=true&url=%s", item.formUrl))
                // A null chooser title still makes the system ask which app opens the link.
                val appChooser = Intent.createChooser(intent, null)
                fragment.startActivity(appChooser)
            }
            4 -> {
                val adapter = ref as SearchSuggestionAdapter
                val holder = ref2 as SearchSuggestionAdapter.TextSuggestionViewHolder
                // A stale position or a suggestion without text gives null, and the listener is
                // not called.
                val text = adapter.items.getOrNull(holder.bindingAdapterPosition)?.text
                if (text != null) {
                    adapter.clickListener?.invoke(text)
                }
            }
            5 -> {
                val adapter = ref as PublishItemListAdapter
                val item = ref2 as PublishItemModel

                adapter.onItemClicked(item)
            }
            6 -> {
                val adapter = ref as ShippingRateAdapter
                val holder = ref2 as ShippingRateAdapter.RateViewHolder
                // Only the clicked rate's flag is flipped here, so other rows keep their state
                // unless the adapter changes them elsewhere. notifyItemChanged then rebinds just
                // this row.
                val rate = adapter.items.getOrNull(holder.bindingAdapterPosition) ?: return
                rate.selected = !rate.selected
                adapter.notifyItemChanged(holder.bindingAdapterPosition)
            }
            7 -> {
                // The cast to a function type is unchecked because of erasure; a wrong type only
                // fails when invoke runs. The second argument is always null here.
                val itemClicked = ref as (Int, Any?) -> Unit
                val holder = ref2 as ConsignmentListAdapter.ItemViewHolder
                itemClicked.invoke(holder.bindingAdapterPosition, null)
            }
            else -> {
                val adapter = ref as FilterItemAdapter
                val holder = ref2 as FilterItemAdapter.FilterViewHolder
                // An index out of range is ignored. Otherwise the flag flips before notifyItemChanged and
                // the listener run, so both see the new value.
                val item = adapter.items.getOrNull(holder.bindingAdapterPosition)
                if (item != null) {
                    item.isItemSelected = !item.isItemSelected
                    adapter.notifyItemChanged(holder.bindingAdapterPosition)
                    adapter.onSelectionChanged?.invoke(item)
                }
            }
        }
    }
}
