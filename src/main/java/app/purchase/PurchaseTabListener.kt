/*
 * Forwards tab selection to the purchase activity, first rebinding groups from its view model's
 * current value, then passing the tab position, or null when no tab is given.
 */
package app.purchase

import com.tortalin.firstluxury.presentation.features.me.purchase.MyPurchaseActivity
import com.google.android.material.tabs.TabLayout

class PurchaseTabListener(
    private val activity: MyPurchaseActivity
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        activity.bindNotificationGroup4(activity.viewModel.groups.value)
        activity.onTabSelected(tab?.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    /**
     * Reselecting or leaving a tab triggers nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

}
