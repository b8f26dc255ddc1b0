/*
 * Shows the sign-in-required dialog with no negative action, but only when called with canPop
 * false within 500 ms of the stored timestamp.
 */
package app.handlers

import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.presentation.features.MainActivity

class DoubleBackExitLambda(val timestamp: Long, val activity: MainActivity) : (Boolean) -> Unit {

    override fun invoke(canPop: Boolean) {
        // With timestamp 1000 and now 1400, 400 < 500, so the dialog shows; at 1500 it does not.
        if (!canPop && System.currentTimeMillis() - timestamp < 500L)
            activity.createDialogBuilder().apply {
                title = activity.getString(R.string.message_sign_in_required)
                positiveAction = activity::onSignInFromDummy
                message = activity.getString(R.string.message_sign_in_from_notification_reminder)
                negativeAction = null
            }.build().show(activity.supportFragmentManager, "Notification_Reminder")
    }
}
