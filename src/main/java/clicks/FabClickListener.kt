package clicks

import android.view.View
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.presentation.features.MainActivity

/** The main screen's floating "Sell" button: it picks the consign tab, under the tab bar's rules. */
class FabClickListener(private val activity: MainActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.binding.bottomNavigationView.selectedItemId = R.id.navigation_consign
    }
}
