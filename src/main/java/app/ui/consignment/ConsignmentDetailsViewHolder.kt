/*
 * Holds a consignment details row whose tab strip switches between four sections of one view
 * binding. The binding is created once from the item view. The init block then attaches a
 * listener, so selecting a tab shows its section and the tab being left hides its own. Visibility
 * only changes on these tab events.
 */
package app.ui.consignment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConsignmentDetailsTabsBinding as DetailsBinding
import com.google.android.material.tabs.TabLayout
import extensions.hide
import extensions.show

class ConsignmentDetailsViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Bound once at construction. The listener receives this same binding, so both work on the
     * same views.
     */
    val binding: DetailsBinding =
        DetailsBinding.bind(itemView)

    init {

        binding.tabLayout.addOnTabSelectedListener(
            TabListener(binding)
        )
    }

    // Shows the section of the selected tab and hides it again when the tab is left.
    class TabListener(
        val binding: DetailsBinding
    ) : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(
            tab: TabLayout.Tab?
        ) {

            // Each position from 0 to 3 shows the view named in its branch. A null tab or any
            // other position changes nothing.
            when (tab?.position) {

                0 -> binding.detailsContainer.show()
                1 -> binding.deliveryTerm.viewDeliveryTerm.show()
                2 -> binding.itemInfo.viewWithDrawInfo.show()
                3 -> binding.details.viewPriceChangeInfo.show()
            }
        }

        override fun onTabUnselected(
            tab: TabLayout.Tab?
        ) {

            // Hiding mirrors onTabSelected position for position, so only one of these sections
            // stays visible after a switch.
            when (tab?.position) {

                0 -> binding.detailsContainer.hide()
                1 -> binding.deliveryTerm.viewDeliveryTerm.hide()
                2 -> binding.itemInfo.viewWithDrawInfo.hide()
                3 -> binding.details.viewPriceChangeInfo.hide()
            }
        }

        /**
         * Reselecting leaves the current section as it is.
         */
        override fun onTabReselected(
            tab: TabLayout.Tab?
        ) = Unit
    }
}
