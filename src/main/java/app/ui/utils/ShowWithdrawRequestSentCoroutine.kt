/*
 * Loads the user through the helper's use case and opens a WhatsApp chat about a withdrawal
 * request, naming the user and the published item's model and SKU. If the chat can't be opened, an
 * alert with both a title and a message is shown.
 */
package app.ui.utils

import androidx.fragment.app.FragmentActivity
import app.ui.common.AlertDialogFragment
import com.tortalin.android.core.domain.base.entity.Result
import b2.LoadCountriesUseCase
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.PublishItemModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.withdrawRequestSentCoroutine(
    helper: WhatsAppHelper,
    activity: FragmentActivity,
    publishItem: PublishItemModel
) {
    val result =
        helper.userRepository(
            this,
            LoadCountriesUseCase.ForceLoadParam(false)
        )
    // Only Result.Success with non-null data goes on; any other outcome returns with nothing
    // shown.
    if (result is Result.Success) {
        result.data?.let { user ->
            val phone =
                if (publishItem.location.countryCode == "ID") "+62 800-0000-0001" else "+65 0000 0001"
            val message = activity.resources.getString(
                R.string.whatsapp_txt_withdraw_sent_detail_template, user.username, publishItem.model, publishItem.sku
            )
            if (!openWhatsApp(activity, phone, message)) {
                with(
                    AlertDialogFragment(
                        title = activity.getString(R.string.toast_whatsapp_failed),
                        message = activity.getString(R.string.toast_download_fail),
                        posButtonText = activity.getString(R.string.action_ok),
                        cancelable = false
                    )
                ) {
                    show(activity.supportFragmentManager, "withdrawRequestSent")
                }
            }
        }
    }
}
