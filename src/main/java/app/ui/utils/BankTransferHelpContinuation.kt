/*
 * Follows the same flow as the appointment helper, but for bank transfer help. It fetches the user
 * result, formats a message from the username and the given bank details, and opens WhatsApp to a
 * number chosen by the passed country code. A failed result or null data does nothing. A false
 * return from openWhatsApp shows an error dialog built with CANCELABLE set to false, through the
 * activity's own supportFragmentManager.
 */
package app.ui.utils

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.tortalin.android.core.domain.base.entity.Result
import b2.LoadCountriesUseCase
import app.ui.common.AlertDialogFragment
import com.tortalin.firstluxury.R
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.showBankTransferHelp(
    helper: WhatsAppHelper,
    activity: FragmentActivity,
    countryCode: String,
    bankDetails: String
) {
    val result = helper.userRepository(
        this, LoadCountriesUseCase.ForceLoadParam(false)
    )

    if (result is Result.Success && result.data != null) {
        // Only a country code of exactly "ID" picks the first number.
        val phoneNumber = if (countryCode == "ID")
            "+62 800-0000-0001" else "+65 8000 0002"
        val user = result.data
        val message =
            activity.resources.getString(
                R.string.bank_transfer_help_message, user.username, bankDetails
            )

        if (!openWhatsApp(activity, phoneNumber, message)) {
            val messageType = AlertDialogFragment.MessageType.ERROR
            val title = activity.getString(R.string.error)
            val posButton = activity.getString(R.string.btn_ok)
            val dialog = AlertDialogFragment()
            val bundle = Bundle()
            bundle.putString("TITLE", title)
            bundle.putString("POS_BUTTON", posButton)
            bundle.putBoolean("CANCELABLE", false)
            bundle.putString("POS_STYLE", "NORMAL")
            dialog.arguments = bundle
            dialog.onPositiveClick = null
            dialog.onNegativeClick = null
            dialog.show(activity.supportFragmentManager, "showBankTransferHelp")
        }
    }
}
