package app.offers.list

import com.google.android.material.tabs.TabLayout
import com.tortalin.firstluxury.presentation.features.me.offer.MyOfferActivity

/** My offers' tabs: the group of the tab chosen is marked read. */
class OfferTabListener(private val activity: MyOfferActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) = activity.onTabSelected(tab?.position)

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
}
