/*
 * Copies each entered model name onto the shared item summary, then calls the adapter's onChanged
 * so it sees the update.
 */
package app.consignment.ui

import com.tortalin.firstluxury.domain.model.AddItemSummary

internal class ModelNameHandler(
    private val summary: AddItemSummary,
    private val formState: ItemDetailsAdapter
) : kotlin.jvm.functions.Function1<String, Unit> {

    override fun invoke(value: String) {
        summary.model = value
        this.formState.onChanged()
    }
}
