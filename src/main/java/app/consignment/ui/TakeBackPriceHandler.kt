/*
 * Handles a new take-back price. It stores the price on the fragment's summary and recomputes the
 * minimum offer from the fragment's consignment rate. The formatted amount goes into the text and
 * hint fields, and the minimum-offer input is refilled from the summary. Last, it notifies the
 * fragment and refreshes the item state.
 */
package app.consignment.ui

import app.databinding.MinOfferBinding
import formatting.PriceFormatter
import app.util.calculateCommission
import com.tortalin.firstluxury.R

internal class TakeBackPriceHandler(
    private val owner: AddItemFragment,
    private val currency: String,
    private val binding: MinOfferBinding,
    private val itemState: AddItemFragment.ItemState
) : kotlin.jvm.functions.Function1<Long, Unit> {
    override fun invoke(value: Long) {
        val price: Long = value
        // A negative value clears the price to null and counts as 0.0 in the commission
        // calculation below.
        owner.summary.takeBackPrice = if (price < 0) null else price.toDouble()

        val minOffer: Double = calculateCommission(
            owner.consignmentRate,
            if (price < 0) 0.0 else price.toDouble(),
            null
        )

        val minOfferStr: String = PriceFormatter.format(currency, minOffer)
        binding.minOfferText.setText(minOfferStr)

        val message: String = itemState.binding.root.context
            .getString(R.string.consign_listing_price, minOfferStr)
        binding.minOfferHint.setText(message)

        val minOfferPrice: Double? = owner.summary.minOfferPrice
        binding.minOfferInput.setText(if (minOfferPrice != null) String.format("%,d", owner.summary.minOfferPrice!!.toInt()) else "")

        owner.onSummaryChanged()

        AddItemFragment.ItemState.refresh(itemState)
    }
}
