/*
 * Each call shows the sign-in-required dialog under the tag "Notification_Reminder", with
 * onSignInFromDummy as the positive action and no negative action.
 */
package app.handlers

import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.presentation.features.MainActivity

class NotificationReminderLambda(val activity: MainActivity) : (String) -> Unit {
    override fun invoke(reminder: String) {
        activity.createDialogBuilder().apply {
            title = activity.getString(R.string.message_sign_in_required)
            positiveAction = activity::onSignInFromDummy
            message = activity.getString(R.string.message_sign_in_from_notification_reminder)
            negativeAction = null
        }.build().show(activity.supportFragmentManager, "Notification_Reminder")
    }
}
