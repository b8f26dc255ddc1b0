package menu

import android.view.MenuItem
import app.ui.utils.startActivityAndMaybeFinish
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.presentation.features.MainActivity
import com.tortalin.firstluxury.presentation.features.welcome.WelcomeActivity

/**
 * The main screen's tab listener (the rule MultiCallback's navigation branch holds): a guest may
 * open the shop tab only, any other tab takes them to the welcome screen and stays unselected; a
 * signed-in user opens every tab.
 */
class NavigationItemSelectedHandler(private val activity: MainActivity, private val kind: Int) :
    BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // canCheckout holds the store's guest flag.
        if (activity.viewModel.canCheckout && item.itemId != R.id.navigation_shop) {
            activity.startActivityAndMaybeFinish(WelcomeActivity::class)
            return false
        }
        activity.navController.navigate(item.itemId, null, null)
        return true
    }
}
