/*
 * Handles a click on the published-item screen: action 0 runs the activity's back handling, and
 * any other value reopens MainActivity on the cart tab.
 */
package app.publish

import android.content.Intent
import android.view.View
import com.tortalin.firstluxury.presentation.features.MainActivity
import com.tortalin.firstluxury.presentation.features.item.published.PublishItemDetailsActivity

class ActionClickListener(
    private val activity: PublishItemDetailsActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val a = activity
        when (action) {
            0 -> a.onBackPressedDispatcher.onBackPressed()
            else -> {
                val intent = Intent(a, MainActivity::class.java)
                // Together these flags start MainActivity in a fresh task and clear the existing
                // back stack; finish then closes this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.putExtra("SELECT_TAB", "SELECTED_CART")
                a.startActivity(intent)
                a.finish()
            }
        }
    }
}
