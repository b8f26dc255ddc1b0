package app.publish

import com.tortalin.firstluxury.presentation.features.item.published.PublishItemDetailsActivity

/**
 * A callback of the details screen; kind 0 runs when the item's deal ends and loads the item
 * again, so its price after the deal shows.
 */
class ActivityDispatchFunction(
    private val activity: PublishItemDetailsActivity,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.viewModel.publishItemTrigger.value = null
        }
    }
}
