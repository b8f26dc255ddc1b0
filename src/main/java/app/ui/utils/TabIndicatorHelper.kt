/*
 * Sets or clears a red badge on one tab of a TabLayout. A position with no tab returns without
 * change, and orCreateBadge reuses an existing badge, so repeated selected calls only recolor it.
 */
package app.ui.utils

import androidx.core.content.res.ResourcesCompat
import com.tortalin.firstluxury.R
import com.google.android.material.tabs.TabLayout

object TabIndicatorHelper {

    // shows a badge on the tab when selected, removes it otherwise
    fun setTabTextTint(tabLayout: TabLayout, position: Int, isSelected: Boolean) {
        val tab = tabLayout.getTabAt(position) ?: return
        if (isSelected) {
            val tabLayoutDrawableHelper = tab.orCreateBadge
            val textColor = ResourcesCompat.getColor(tabLayout.context.resources, R.color.red, null)
            tabLayoutDrawableHelper.backgroundColor = textColor
        } else {
            tab.removeBadge()
        }
    }
}
