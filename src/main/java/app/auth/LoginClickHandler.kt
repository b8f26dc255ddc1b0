package app.auth

import android.view.View

import app.ui.utils.startActivityAndMaybeFinish

import com.tortalin.firstluxury.presentation.features.login.ForgotPasswordActivity
import com.tortalin.firstluxury.presentation.features.login.LoginActivity

/**
 * Login screen click listener: [kind] 0 opens [ForgotPasswordActivity],
 * any other value calls [LoginActivity.loginWithFacebook].
 */
class ForgotPasswordListener(
    private val activity: LoginActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any kind other than 0 falls through to the Facebook login.
        when (kind) {
            // Passes finish = false, so the login activity is kept open.
            0 -> activity.startActivityAndMaybeFinish(ForgotPasswordActivity::class, finish = false)
            else -> activity.loginWithFacebook()
        }
    }
}
