/*
 * Switches the item header between its two tab panes. Tab 0 shows the details view and hides both
 * the consignment info and the status card. Any other tab shows the consignment info instead.
 */
package z2

import android.view.View
import com.google.android.material.tabs.TabLayout
import views.ViewVisibility.hide
import views.ViewVisibility.show

internal class TabSelectionListener(private val holder: ItemHeaderAdapter.ItemHeaderViewHolder,
                                    private val owner: ItemHeaderAdapter) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        with(holder) {
            // A null tab also takes the else branch, because its position is then null, not 0.
            if (tab?.position == 0) {
                show(binding.viewDetails)
                hide(binding.viewConsignmentInfo)
                hide(binding.cardConsignmentStatus)
            } else {
                hide(binding.viewDetails)
                show(binding.viewConsignmentInfo)
                // The status card appears only when the owner's item has at least one history
                // entry.
                val history = owner.item.history?.firstOrNull()
                binding.cardConsignmentStatus.visibility = if (history != null) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
