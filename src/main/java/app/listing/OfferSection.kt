package app.listing

import com.tortalin.firstluxury.domain.model.OfferModel

/** Where an offer's two answers go: the primary one accepts it, the secondary one rejects it. */
interface OfferSection {
    fun onPrimaryAction(offer: OfferModel)
    fun onSecondaryAction(offer: OfferModel)
}
