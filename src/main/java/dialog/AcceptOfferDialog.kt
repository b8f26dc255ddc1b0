package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.OfferModel
import formatting.PriceFormatter
import utils.currencyText

/** Asks the seller to confirm accepting an offer, which reserves the item for the buyer. */
class AcceptOfferDialog(
    private val offer: OfferModel,
    private val onAccept: (OfferModel) -> Unit,
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.listing_accept_offer_title)
            .setMessage(getString(R.string.listing_accept_offer_message, PriceFormatter.format(currencyText(offer.currency), offer.price)))
            .setPositiveButton(R.string.listing_accept) { _, _ -> onAccept(offer) }
            .setNegativeButton(R.string.listing_cancel, null)
            .create()
}
