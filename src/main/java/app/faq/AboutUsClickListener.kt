/*
 * Routes a click on the About Us screen by an integer action: 0 goes back, and any other value
 * opens the privacy policy screen.
 */
package app.faq

import android.view.View
import app.ui.utils.startActivityAndMaybeFinish
import com.tortalin.firstluxury.presentation.features.aboutUs.AboutUsActivity
import com.tortalin.firstluxury.presentation.features.privacy_policy.PrivacyPolicyActivity

internal class AboutUsClickListener(
    private val activity: AboutUsActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The dispatcher runs any enabled back callbacks before the default back behavior.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                activity.startActivityAndMaybeFinish(PrivacyPolicyActivity::class)
            }
        }
    }
}
