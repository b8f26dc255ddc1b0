package listing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listing.OfferSection
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.databinding.ListItemListingOfferBinding
import com.tortalin.firstluxury.domain.model.OfferModel
import com.tortalin.firstluxury.domain.model.OfferStatus
import formatting.PriceFormatter
import utils.currencyText

/**
 * The offers made on a listing, newest first as the server lists them. Only a pending offer can
 * still be answered, so only its row shows Accept and Reject.
 */
class OfferListAdapter(
    private val onAccept: (OfferModel) -> Unit,
    private val onReject: (OfferModel) -> Unit,
) : RecyclerView.Adapter<OfferListAdapter.OfferViewHolder>(), OfferSection {

    var items: List<OfferModel> = emptyList()
        private set

    fun submitList(list: List<OfferModel>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onPrimaryAction(offer: OfferModel) = onAccept(offer)

    override fun onSecondaryAction(offer: OfferModel) = onReject(offer)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OfferViewHolder(ListItemListingOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        val offer = items[position]
        val context = holder.binding.root.context
        val currency = currencyText(offer.currency)
        holder.binding.tvPrice.text = PriceFormatter.format(currency, offer.price)
        holder.binding.tvTakeBack.text = context.getString(R.string.listing_offer_take_back, PriceFormatter.format(currency, offer.takeBackPrice))
        holder.binding.tvStatus.setText(offer.status.title)
        holder.binding.viewActions.visibility = if (offer.status == OfferStatus.PENDING) View.VISIBLE else View.GONE
        holder.binding.btnAccept.setOnClickListener { onPrimaryAction(offer) }
        holder.binding.btnReject.setOnClickListener { onSecondaryAction(offer) }
    }

    class OfferViewHolder(val binding: ListItemListingOfferBinding) : RecyclerView.ViewHolder(binding.root)
}
