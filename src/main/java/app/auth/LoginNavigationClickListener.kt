/*
 * Routes two login screen buttons through one listener, choosing the action by kind, and the
 * sign-up branch replaces the login screen rather than stacking on top of it.
 */
package app.auth

import android.content.Intent
import android.view.View

import com.tortalin.firstluxury.presentation.features.createAccount.CreateAccountActivity
import com.tortalin.firstluxury.presentation.features.login.LoginActivity

/**
 * Login screen click listener: [kind] 0 calls [LoginActivity.startSocialLogin],
 * any other value opens [CreateAccountActivity] and closes the login screen.
 */
class LoginNavigationClickListener(
    private val activity: LoginActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.startSocialLogin()
            else -> {
                Intent(activity, CreateAccountActivity::class.java)
                    .apply {
                        // If CreateAccountActivity is already in the task, the activities above it
                        // are closed and it comes to the top instead of being added again.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }.also { activity.startActivity(it) }
                activity.finish()
            }
        }
    }
}
