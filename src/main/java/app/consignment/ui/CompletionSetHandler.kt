/*
 * Stores each entered completion-set text on the shared item summary, then calls the adapter's
 * onChanged so it sees the update.
 */
package app.consignment.ui

import com.tortalin.firstluxury.domain.model.AddItemSummary

internal class CompletionSetHandler(
    private val summary: AddItemSummary,
    private val formState: ItemDetailsAdapter
) : kotlin.jvm.functions.Function1<String, Unit> {

    override fun invoke(value: String) {
        summary.completionSet = value
        this.formState.onChanged()
    }
}
