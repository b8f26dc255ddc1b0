package app.purchase

import androidx.fragment.app.FragmentActivity
import app.ui.utils.WhatsAppHelper
import app.ui.utils.showBoughtHelpCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Asks the store about a bought order on WhatsApp (the receipt's help button). */
fun WhatsAppHelper.showBoughtHelp(activity: FragmentActivity, countryCode: String?, orderNo: String) {
    launch(Dispatchers.Main) { showBoughtHelpCoroutine(this@showBoughtHelp, activity, countryCode.orEmpty(), orderNo) }
}
