/*
 * Routes tab events to the activity: selecting loads the group for the tab's position, which is
 * null for a null tab, and reselecting rebinds the current groups value without reloading.
 */
package app.listing

import com.tortalin.firstluxury.presentation.features.me.listing.MyListingActivity
import com.google.android.material.tabs.TabLayout

class MyListingTabListener(val activity: MyListingActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {
        activity.bindNotificationGroup(activity.viewModel.groups.value)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        activity.loadGroupForTab(tab?.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

}
