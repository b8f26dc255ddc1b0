/*
 * Shows the user's listings in a three-page pager (published, pending, rejected), chooses the
 * starting tab from the "tab" extra, and opens an item's details screen straight away when an
 * "item_id" extra is present. Tab labels come from TabLayoutMediator and pages come from
 * ListingPagerAdapter, so positions 0 to 2 must mean the same type in the mediator, the adapter,
 * the initial tab selection and loadGroupForTab. Notification group results from the view model
 * tint each tab's text. Each successful result bound, including the one re-bound in onResume,
 * marks the selected tab's group as read.
 */
package com.tortalin.firstluxury.presentation.features.me.listing

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import extensions.applyEdgeToEdge
import extensions.applyWindowInsets
import extensions.observe
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.databinding.ActivityMyListingBinding
import com.tortalin.firstluxury.domain.model.ListingType
import com.tortalin.firstluxury.domain.model.NotificationGroupModel
import com.tortalin.firstluxury.presentation.features.item.consignment_item.ConsignmentItemDetailsActivity
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.common.BindingActivity
import app.listing.ListingFragment
import app.listing.MyListingTabListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.profile.ProfileNotificationViewModel
import utils.setTabTextTint

class MyListingActivity : BindingActivity<ActivityMyListingBinding>(ActivityMyListingBinding::inflate) {

    val viewModel: ProfileNotificationViewModel by viewModel()

    var tabChangeListener: MyListingTabListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        applyEdgeToEdge()
        applyWindowInsets()
        super.onCreate(savedInstanceState)

        with(binding) {
            toolbar.setNavigationOnClickListener { finish() }

            val listingPager: ViewPager2 = pager
            // Swiping is off, so pages change only when a tab is selected.
            listingPager.isUserInputEnabled = false
            listingPager.adapter = ListingPagerAdapter(supportFragmentManager, lifecycle)

            // Set up tab change listener
            tabChangeListener = MyListingTabListener(this@MyListingActivity)
            // The listener is kept in a field so onDestroy can remove this same instance.
            tabLayout.addOnTabSelectedListener(tabChangeListener!!)

            // Attach TabLayoutMediator to connect TabLayout with ViewPager2
            TabLayoutMediator(tabLayout, pager) { tab, position ->
                when (position) {
                    0 -> tab.text = getString(R.string.published)
                    1 -> tab.text = getString(R.string.pending)
                    2 -> tab.text = getString(R.string.rejected)
                }
            }.attach()

            // Handle "tab" extra to set the initial tab
            val tab = ListingType.UNKNOWN.getType(
                intent.extras?.get("tab") as? String ?: (""),
            )
            // Only PENDING and REJECTED move the selection; any other resolved type, including a
            // missing or empty "tab" extra, leaves the mediator's first tab selected.
            if (tab == ListingType.PENDING) {
                tabLayout.getTabAt(1)?.select()
            } else if (tab == ListingType.REJECTED) {
                tabLayout.getTabAt(2)?.select()
            }

            //Redirect to item
            val itemId = intent.getLongExtra("item_id", -1L)
            // -1 is the default returned when no "item_id" extra exists, so the details screen
            // opens only for a supplied id.
            if (itemId != -1L) {
                startActivity(Intent(this@MyListingActivity, ConsignmentItemDetailsActivity::class.java).apply {
                    // The details screen gets the type resolved from the "tab" extra, not the type
                    // of the tab that ends up selected.
                    putExtra("LISTING_TYPE", tab.term)
                    putExtra("CONSIGNMENT_ITEM_ID", itemId)
                    putExtra("DEFAULT_TAB",1)
                })
            }

        }
        /** View Model observes **/
        observe(viewModel.groups, ::bindNotificationGroup)
        // The observer is registered first, so the loaded groups reach bindNotificationGroup.
        viewModel.loadNotificationGroups()
    }

    override fun onDestroy() {
        tabChangeListener?.let { listener ->
            binding.tabLayout.removeOnTabSelectedListener(listener)
        }
        tabChangeListener = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Re-binds the last known value, so coming back to this screen marks the selected tab's
        // group as read again; a null value, or any non-success result, does nothing.
        bindNotificationGroup(viewModel.groups.value)
    }

    fun bindNotificationGroup(result: Result<NotificationGroupModel>?) {
        if (result is Result.Success) {
            // A success with no value returns before any tint or read-marking happens.
            val groupModel = result.value ?: return
            binding.tabLayout.setTabTextTint(0, groupModel.hasListPublished())
            binding.tabLayout.setTabTextTint(1, groupModel.hasListPending())
            binding.tabLayout.setTabTextTint(2, groupModel.hasListRejected())
            // Only the currently selected tab's group is marked read; the other two tabs are only
            // tinted.
            loadGroupForTab(binding.tabLayout.selectedTabPosition)
        }
    }

    /**
     * Maps a tab position to its group. For example, 1 gives LISTING_PENDING; -1 (no tab
     * selected), null or any number above 2 gives null, and then nothing is marked.
     */
    fun loadGroupForTab(position: Int?) {
        val groupType = when (position) {
            0 -> NotificationGroupModel.GroupType.LISTING_PUBLISHED
            1 -> NotificationGroupModel.GroupType.LISTING_PENDING
            2 -> NotificationGroupModel.GroupType.LISTING_REJECTED
            else -> null
        }
        groupType?.let {
            viewModel.markNotificationGroupAsRead(it)
        }
    }

    // --- Listing Pager Adapter ---
    class ListingPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int {
            // Must match the three labels set by the TabLayoutMediator.
            return 3
        }

        override fun createFragment(position: Int): Fragment {
            // Any position other than 0 or 1 falls through to REJECTED.
            val listingType = when (position) {
                0 -> ListingType.PUBLISHED
                1 -> ListingType.PENDING
                else -> ListingType.REJECTED
            }
            val bundle = Bundle().apply {
                // Each fragment receives its listing type term under the "type" argument key.
                putString("type", listingType.term)
            }
            return ListingFragment().apply {
                arguments = bundle
            }
        }
    }
}
