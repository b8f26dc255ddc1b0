/*
 * Gives a screen method a bound function-reference object, so it can be passed as a one-argument
 * callback. The receiver is the activity, and kind selects both the reference metadata given to
 * the parent constructor and the work invoke does.
 */
package app.listing

import logging.Logger
import app.ui.utils.startActivityAndMaybeFinish
import com.tortalin.firstluxury.domain.model.OfferModel
import com.tortalin.firstluxury.presentation.features.me.listing.ListingOfferActivity
import com.tortalin.firstluxury.presentation.features.search.SearchActivity
import com.tortalin.firstluxury.presentation.features.search.SearchResultActivity
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference: kind 1 points at SearchActivity.search, any other kind at ListingOfferActivity.accepted
class ActivityMethodRef(receiver: Any, val kind: Int) : FunctionReferenceImpl(
    1,
    receiver,
    if (kind == 1) SearchActivity::class.java else ListingOfferActivity::class.java,
    if (kind == 1) "search" else "accepted",
    if (kind == 1) "search(Ljava/lang/String;)V" else "accepted(Lcom/tortalin/firstluxury/domain/model/OfferModel;)V",
    0
), (Any?) -> Any? {
    /**
     * Kind 0 treats the argument as an offer for the listing screen. Every other kind treats it as
     * a query string for the search screen, so the argument must match the kind or the cast
     * throws.
     */
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val offer = p0 as OfferModel
                val activity = receiver as ListingOfferActivity

                Logger.log("accepted: ${offer.id}")

                // Setting acceptInput hands the offer to the view model, which reacts to the new
                // value.
                activity.viewModel.acceptInput.value = offer
            }
            else -> {
                val query = p0 as String
                val activity = receiver as SearchActivity

                // The query is passed to the result screen under the key "q".
                activity.startActivityAndMaybeFinish(SearchResultActivity::class, params = mapOf("q" to query))
            }
        }
    }
}
