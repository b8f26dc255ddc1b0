package app.publish

import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.PublishItemModel

/**
 * Hands a request's result to the details view model; kind 0 takes the recommended items.
 */
class ViewModelDispatchFunction(
    private val viewModel: PublishItemDetailsViewModel,
    private val kind: Int
) : (Result<List<PublishItemModel>?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Result<List<PublishItemModel>?>) {
        when (kind) {
            0 -> viewModel.publishItemsMutable.value = result as Result<List<PublishItemModel>>
        }
    }
}
