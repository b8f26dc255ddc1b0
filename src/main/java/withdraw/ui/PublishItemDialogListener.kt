package withdraw.ui

import com.tortalin.firstluxury.domain.model.PublishItemModel
import com.tortalin.firstluxury.presentation.features.withdraw.WithDrawActivity

/** The withdraw confirmation's OK: the item's withdrawal is sent. */
class PublishItemDialogListener(
    private val activity: WithDrawActivity,
    private val item: PublishItemModel,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.withDrawItem(item.id)
    }
}
