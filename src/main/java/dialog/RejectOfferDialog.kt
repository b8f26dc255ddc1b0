package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.OfferModel
import com.tortalin.firstluxury.presentation.features.me.listing.ListingOfferActivity
import formatting.PriceFormatter
import utils.currencyText

/**
 * Asks the seller to confirm rejecting an offer. The offer is kept in the arguments, so a dialog
 * that the fragment manager rebuilds (after a rotation) still shows it, and hands it to the offers
 * screen.
 */
class RejectOfferDialog(
    offer: OfferModel? = null,
    private val onReject: ((OfferModel) -> Unit)? = null,
) : DialogFragment() {

    init { if (offer != null) arguments = bundleOf("_offer" to offer) }

    private val offer: OfferModel get() = requireArguments().getParcelable("_offer")!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.listing_reject_offer_title)
            .setMessage(getString(R.string.listing_reject_offer_message, PriceFormatter.format(currencyText(offer.currency), offer.price)))
            .setPositiveButton(R.string.listing_reject) { _, _ -> (onReject ?: (requireActivity() as ListingOfferActivity).viewModel::rejectOffer)(offer) }
            .setNegativeButton(R.string.listing_cancel, null)
            .create()
}
