/*
 * A bound function reference that, when invoked with an offer, logs its id and hands it to the
 * listing offer screen's view model as the rejected offer.
 */
package app.listing

import logging.Logger
import com.tortalin.firstluxury.domain.model.OfferModel
import com.tortalin.firstluxury.presentation.features.me.listing.ListingOfferActivity
import kotlin.jvm.internal.FunctionReferenceImpl

class RejectedOfferRef(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags) , (Any?) -> Any? {
    override fun invoke(p0: Any?) {
        val offer = p0 as OfferModel
        val fragment = receiver as ListingOfferActivity

        Logger.log("rejected: ${offer.id}")

        // The receiver must be the listing offer activity and the argument an OfferModel;
        // otherwise the cast throws.
        fragment.viewModel.rejectInput.value = offer
    }
}
