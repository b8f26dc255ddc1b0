/*
 * Loads the user through the helper's use case, then builds a pluralized WhatsApp message naming
 * the user, a country and the cart items' models, and opens the chat. When openWhatsApp returns
 * false, a non-cancelable alert is shown.
 */
package app.ui.utils

import androidx.fragment.app.FragmentActivity
import app.ui.common.AlertDialogFragment
import com.tortalin.android.core.domain.base.entity.Result
import b2.LoadCountriesUseCase
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.CartItemModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.showCheckoutOverseaHelpCoroutine(
    helper: WhatsAppHelper,
    items: List<CartItemModel>,
    activity: FragmentActivity,
    countryCode: String
) {
    val result =
        helper.userRepository(
            this,
            LoadCountriesUseCase.ForceLoadParam(false)
        )
    // The country name comes from the first item's location, not from countryCode, so the two can
    // differ; an empty list, a null code or any code but "ID" gives "Singapore".
    val countryName = items.firstOrNull()?.location?.countryCode.let { code ->
        when (code) {
            "ID" -> "Indonesia"
            else -> "Singapore"
        }
    }
    // A non-success result or null data skips everything, with no dialog.
    if (result is Result.Success) {
        result.data?.let { user ->
            val itemsString = items.joinToString(", ") { vm -> "\"${vm.model}\"" }
            val phone = if (countryCode == "ID") "+62 800-0000-0002" else "+65 0000 0002"
            val message = activity.resources.getQuantityString(
                R.plurals.whatsapp_txt_checkout_oversea_template,
                items.size,
                user.username,
                countryName,
                itemsString
            )
            if (!openWhatsApp(activity, phone, message)) {
                with(
                    AlertDialogFragment(
                        title = activity.getString(R.string.toast_whatsapp_failed),
                        posButtonText = activity.getString(R.string.action_ok),
                        cancelable = false
                    )
                ) {
                    show(activity.supportFragmentManager, "showOverseaHelp")
                }
            }
        }
    }
}
