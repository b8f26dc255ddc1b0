/*
 * Loads the user through the helper's use case and opens a WhatsApp chat about a listing, naming
 * the user, the consignment's display ID and the item's model. A non-cancelable alert follows if
 * the chat can't be opened.
 */
package app.ui.utils

import androidx.fragment.app.FragmentActivity
import app.ui.common.AlertDialogFragment
import com.tortalin.android.core.domain.base.entity.Result
import b2.LoadCountriesUseCase
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel
import com.tortalin.firstluxury.domain.model.ConsignmentModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.showListingPageHelpCoroutine(
    helper: WhatsAppHelper,
    activity: FragmentActivity,
    countryCode: String,
    consignment: ConsignmentModel,
    consignmentItem: ConsignmentItemModel
) {
    // A failed result or null data leaves user null, so nothing is sent or shown.
    val user =
        helper.userRepository(
            this,
            LoadCountriesUseCase.ForceLoadParam(false)
        ).let { result ->
            if (result is Result.Success) result.data else null
        }
    user?.let { u ->
        val phone = if (countryCode == "ID") "+62 800-0000-0001" else "+65 0000 0003"
        // A null model is passed as an empty string, so the template still gets three text
        // arguments.
        val message = activity.resources.getString(
            R.string.whatsapp_txt_listing_page_template,
            u.username, consignment.idDisplay, consignmentItem.model ?: ""
        )
        if (!openWhatsApp(activity, phone, message)) {
            with(
                AlertDialogFragment(
                    title = activity.getString(R.string.toast_whatsapp_failed),
                    posButtonText = activity.getString(R.string.action_ok),
                    cancelable = false
                )
            ) {
                show(activity.supportFragmentManager, "showListingPageHelp")
            }
        }
    }
}
