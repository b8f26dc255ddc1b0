/*
 * Loads the user through the helper's use case and opens a WhatsApp chat about a bought item, with
 * the user's name and the reference ID in the message. If the chat can't be opened, a
 * non-cancelable alert says so.
 */
package app.ui.utils

import androidx.fragment.app.FragmentActivity
import app.ui.common.AlertDialogFragment
import com.tortalin.android.core.domain.base.entity.Result
import b2.LoadCountriesUseCase
import com.tortalin.firstluxury.R
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.showBoughtHelpCoroutine(
    helper: WhatsAppHelper,
    activity: FragmentActivity,
    countryCode: String,
    referenceId: String
) {
    // Any result other than Result.Success, or a success with null data, gives null, so the
    // function ends with no chat and no dialog.
    val user =
        helper.userRepository(
            this,
            LoadCountriesUseCase.ForceLoadParam(false)
        ).let { result ->
            if (result is Result.Success) result.data else null
        }
    user?.let { u ->
        val phone = if (countryCode == "ID") "+62 800-0000-0001" else "+65 0000 0001"
        val message = activity.resources.getString(R.string.whatsapp_txt_bought_template, u.username, referenceId)
        if (!openWhatsApp(activity, phone, message)) {
            with(
                AlertDialogFragment(
                    title = activity.getString(R.string.toast_whatsapp_failed),
                    posButtonText = activity.getString(R.string.action_ok),
                    cancelable = false
                )
            ) {
                show(activity.supportFragmentManager, "showBoughtHelp")
            }
        }
    }
}
