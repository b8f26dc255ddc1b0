/*
 * Fetches a user result through the helper, builds a store-appointment message from its username
 * and the item's model and SKU, and passes it to openWhatsApp with a phone number picked by the
 * item's country. A failed result or null data ends the call with nothing shown. Only a false
 * return from openWhatsApp leads to the error dialog, which is shown through the FragmentManager
 * the caller passes in.
 */
package app.ui.utils

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.tortalin.android.core.domain.base.entity.Result
import b2.LoadCountriesUseCase
import app.ui.common.AlertDialogFragment
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.PublishItemModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the user first, because the message needs the username. It then passes the number and the
 * message to openWhatsApp. A false result shows the whatsapp_not_installed error.
 */
suspend fun CoroutineScope.arrangeViewingAppointment(
    helper: WhatsAppHelper,
    activity: FragmentActivity, publishItem: PublishItemModel,
    fm: FragmentManager
) {
    val result = helper.userRepository(
        this, LoadCountriesUseCase.ForceLoadParam(false)
    )

    if (result is Result.Success  && result.data != null) {
        // Only a location country code of exactly "ID" selects the first number; every other code
        // gets the second.
        val phoneNumber = if (publishItem.location.countryCode == "ID")
            "+62 800-0000-0001" else "+65 8000 0001"
        val user = result.data
        val message =
            activity.resources.getString(
                R.string.arrange_appointment_with_store, user.username, publishItem.model, publishItem.sku
            )


        if (!openWhatsApp(activity, phoneNumber, message)) {
            val messageType = AlertDialogFragment.MessageType.NORMAL
            val title = activity.getString(R.string.error)
            val dialogMessage = activity.getString(R.string.whatsapp_not_installed)
            val posButton = activity.getString(R.string.btn_ok)
            val dialog = AlertDialogFragment()
            // The dialog reads its title, text, button label, cancel flag and button style from
            // these argument keys; POS_STYLE carries the enum's name, here NORMAL.
            val bundle = Bundle()
            bundle.putString("TITLE", title)
            bundle.putString("MESSAGE", dialogMessage)
            bundle.putString("POS_BUTTON", posButton)
            bundle.putBoolean("CANCELABLE", false)
            bundle.putString("POS_STYLE", messageType.name)
            dialog.arguments = bundle
            dialog.onPositiveClick = null
            dialog.onNegativeClick = null
            dialog.show(fm, "arrangeViewingAppointment")
        }
    }
}
