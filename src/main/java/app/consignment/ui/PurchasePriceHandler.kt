/*
 * Stores each entered purchase price on the shared summary, widened from Long to Double, then
 * calls the adapter's onChanged.
 */
package app.consignment.ui

import com.tortalin.firstluxury.domain.model.AddItemSummary

internal class PurchasePriceHandler(
    private val summary: AddItemSummary,
    private val formState: ItemDetailsAdapter
) : kotlin.jvm.functions.Function1<Long, Unit> {

    override fun invoke(value: Long) {
        summary.purchasePrice = value.toDouble()
        this.formState.onChanged()
    }
}
