package app.listing

import com.tortalin.firstluxury.presentation.features.me.listing.MyListingActivity
import com.google.android.material.tabs.TabLayout

class MyListingTabListener(val activity: MyListingActivity) : TabLayout.d_2 {

    override fun a(tab: TabLayout.Tab?) {
        activity.bindNotificationGroup2(activity.viewModel.groups.value)
    }

    override fun b(tab: TabLayout.Tab?) {
        // position is null when tab is null, and that null is passed to loadGroupForTab as is.
        activity.loadGroupForTab(tab?.position)
    }

}
