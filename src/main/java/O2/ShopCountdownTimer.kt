/*
 * Counts down to a pending-payment deadline, rewriting the shop fragment's label once a minute and
 * hiding the pending-payment state when time runs out.
 */
package O2

import android.os.CountDownTimer
import com.tortalin.firstluxury.presentation.features.shop.ShopFragment

class ShopCountdownTimer(
    millisInFuture: Long,
    private val fragment: ShopFragment
) : CountDownTimer(millisInFuture, 60_000L) {

    override fun onFinish() {
        fragment.setPendingPaymentVisible(false)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Remaining time shown in whole minutes
        val minutes = (millisUntilFinished / 1000 / 60).toInt()
        fragment.getBinding().labelTextView.text = fragment.getString(
            app.R.string.shop_pending_payment,
            "$minutes min"
        )
    }
}
