/*
 * Runs when the offer is confirmed, reading the view model from the activity at that moment.
 */
package app.publish

import com.tortalin.android.core.domain.base.entity.Result
import app.usecase.MakeOfferUseCase
import app.util.scopeOf
import com.tortalin.firstluxury.presentation.features.item.published.PublishItemDetailsActivity

class MakeOfferAction(
    private val activity: PublishItemDetailsActivity,
    private val price: Double,
    private val currency: String
) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel
        // Show the loading state until the offer request reports back
        viewModel.makeOfferState.value = Result.Loading(null)
        // The loading value is set before launching, so it shows until PublishResultLambda (kind
        // 1) handles the outcome of the inventory-id, price and currency request.
        viewModel.makeOfferUseCase.launch(
            scopeOf(viewModel),
            MakeOfferUseCase.Params(viewModel.inventoryId, price, currency),
            PublishResultLambda(viewModel, 1)
        )
    }
}
