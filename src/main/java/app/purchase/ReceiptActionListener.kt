/*
 * Handles receipt screen buttons: action 0 goes back, and any other value opens help for the
 * loaded order.
 */
package app.purchase

import android.view.View
import com.tortalin.firstluxury.presentation.features.me.purchase.ReceiptActivity

class ReceiptActionListener(
    private val activity: ReceiptActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                val order = activity.getViewModel().order.value
                // Before the order has loaded the click does nothing.
                if (order != null) {
                    val scope = activity.service
                    val orderNo = order.receiptNumber ?: "N/A"
                    // The country code comes from the first item's location and may be null.
                    val countryCode = activity.getViewModel().order.value?.items?.firstOrNull()?.location?.countryCode
                    scope.showBoughtHelp(activity, countryCode, orderNo)
                }
            }
        }
    }

}
