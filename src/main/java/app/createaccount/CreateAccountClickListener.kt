/*
 * Handles clicks on the create-account screen, choosing behaviour by the action code fixed at
 * construction. Code 0 opens the login screen and closes this one; any other code positions the
 * tooltip bubble using the activity's tooltip text.
 */
package app.createaccount

import android.view.View
import app.ui.utils.startActivityAndMaybeFinish
import com.tortalin.firstluxury.presentation.common.BubbleTooltipsView
import com.tortalin.firstluxury.presentation.features.createAccount.CreateAccountActivity
import com.tortalin.firstluxury.presentation.features.login.LoginActivity

class CreateAccountClickListener(val activity: CreateAccountActivity,
                                 val action: Int) :
    android.view.View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.startActivityAndMaybeFinish(LoginActivity::class)
                // Finish is called here whatever the launch helper itself does, so this screen
                // never stays in the back stack.
                activity.finish()
            }
            else -> {
                BubbleTooltipsView.positionTooltip(
                    activity.binding.tooltips,
                    activity.binding.imgToolTips,
                    activity.tooltipText
                )
            }
        }
    }
}
