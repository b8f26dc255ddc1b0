package app.publish

import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.OfferModel

/**
 * Hands a request's outcome to the details view model; kind 1 is the make-offer request.
 */
class PublishResultLambda(
    private val viewModel: PublishItemDetailsViewModel,
    private val kind: Int
) : (Result<OfferModel>) -> Unit {
    override fun invoke(result: Result<OfferModel>) {
        when (kind) {
            1 -> viewModel.makeOfferState.value = result
        }
    }
}
