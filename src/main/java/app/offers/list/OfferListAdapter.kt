/*
 * Shows offers as rows in a list adapter built on BaseListAdapter, which supplies the items read
 * by position. Rows are matched by offer id and rebound when the offer no longer equals its old
 * value. Click listeners are attached once per created holder, not on each bind, so a recycled row
 * keeps them; they get the adapter and the holder, not an offer.
 */
package app.offers.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.listing.ActionClickListener
import app.listing.DispatchClickListener
import app.ui.common.BaseListAdapter
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.OfferModel
import com.tortalin.firstluxury.domain.model.OfferStatus
import formatting.PriceFormatter

/**
 * The user's offers: item, offered price and status. A tap on a row hands its offer to
 * onOfferClicked; an accepted offer's pay button calls onAcceptedOfferClick.
 */
class OfferListAdapter : BaseListAdapter<OfferModel, OfferListAdapter.OfferViewHolder>() {

    var onOfferClicked: ((OfferModel) -> Unit)? = null
    var onAcceptedOfferClick: (() -> Unit)? = null
    var onItemClick: ((OfferModel) -> Unit)? = null

    /**
     * Identity is the offer id, so a changed status on the same offer rebinds its row rather than
     * replacing it.
     */
    override fun areItemsTheSame(oldItem: OfferModel, newItem: OfferModel) = oldItem.id == newItem.id

    /**
     * Uses OfferModel's equals, so any difference it compares rebinds the row.
     */
    override fun areContentsTheSame(oldItem: OfferModel, newItem: OfferModel) = oldItem == newItem

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_offer, parent, false)
        return OfferViewHolder(view).also {
            it.itemView.setOnClickListener(DispatchClickListener(1, this, it))
            it.payButton.setOnClickListener(ActionClickListener(1, this, it))
        }
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        val offer = items[position]
        // Null brand or model is dropped rather than printed: brand only gives the brand with no
        // trailing space, and both null give an empty title.
        holder.title.text = listOfNotNull(offer.brand, offer.model).joinToString(" ")
        holder.price.text = "${offer.currency} ${PriceFormatter.format(offer.price)}"
        holder.status.setText(offer.status.title)
        // Set on every bind, so a recycled row that showed an accepted offer hides the pay button
        // for any other status.
        holder.payButton.isVisible = offer.status == OfferStatus.ACCEPTED
    }

    open class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class OfferViewHolder(view: View) : ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.offer_title)
        val price: TextView = view.findViewById(R.id.offer_price)
        val status: TextView = view.findViewById(R.id.offer_status)
        val payButton: View = view.findViewById(R.id.offer_pay)
    }
}
