package app.publish

import com.tortalin.firstluxury.presentation.features.item.published.PublishItemDetailsActivity

/**
 * Callback for clearing the view model's confirmSaveEdit or confirmDeleteEdit value
 *
 * @param activity detail publish item activity that holds the view model
 * @param type 0 clears confirmSaveEdit, any other value clears confirmDeleteEdit
 */
class ClearLiveDataLambda(
    private val activity: PublishItemDetailsActivity,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            // postValue lets this run off the main thread. Observers receive the null on a later
            // main-thread pass.
            0 -> activity.viewModel.confirmSaveEdit.postValue(null)
            else -> activity.viewModel.confirmDeleteEdit.postValue(null)
        }
    }
}
