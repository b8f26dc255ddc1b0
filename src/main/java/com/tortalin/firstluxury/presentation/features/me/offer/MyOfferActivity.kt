/*
 * Shows the user's offers on three pages, each an OfferListFragment built with its own list of
 * OfferStatus values, under a tab row; the pager can't be swiped. onCreate wires the pager, the
 * tab titles and an OfferTabListener built with this activity. It then reads the launching intent
 * to pick a starting tab and perhaps open an item's details on top, and finally loads notification
 * groups and collects them. Each loaded result tints the tab titles and marks the selected tab's
 * group as read through onTabSelected, and onResume replays the latest result.
 */
package com.tortalin.firstluxury.presentation.features.me.offer

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import insets.WindowInsetsHelper
import extensions.collect
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.databinding.ActivityMyOfferBinding
import com.tortalin.firstluxury.domain.model.NotificationGroupModel
import com.tortalin.firstluxury.domain.model.OfferStatus
import com.tortalin.firstluxury.presentation.features.item.published.PublishItemDetailsActivity
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.common.BindingActivity
import app.offers.list.OfferListFragment
import app.offers.list.OfferTabListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.profile.ProfileNotificationViewModel
import utils.setTabTextTint

class MyOfferActivity : BindingActivity<ActivityMyOfferBinding>(ActivityMyOfferBinding::inflate) {

    private var pageChangeListener: OfferTabListener? = null
    private val viewModel: ProfileNotificationViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowInsetsHelper.setupEdgeToEdge(this)
        WindowInsetsHelper.setupWindowInsets(this)

        super.onCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.pager.run {
            // With swiping off, pages change only when a tab is selected, so every page change
            // also reaches the tab-selected listeners.
            isUserInputEnabled = false
            adapter = OfferPagerAdapter(supportFragmentManager, lifecycle)
        }
        pageChangeListener = OfferTabListener(this)
        // The listener is kept in a field so onDestroy can remove this same instance; the !! can't
        // fail because the field was set on the line above.
        binding.tabLayout.addOnTabSelectedListener(pageChangeListener!!)
        // getItemCount is fixed at 3, so only positions 0 to 2 reach this lambda, and the else
        // branch just repeats the title of position 2.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = when (position) {
                0 -> "Accepted Offer"
                1 -> "Pending Offer"
                2 -> "Rejected Offer"
                else -> "Rejected Offer"
            }

        }.attach()

        intent?.run {
            // If OFFER_STATUS is missing or isn't a String, an empty string is passed to getType.
            val offerStatus = OfferStatus.UNKNOWN.getType(extras?.get("OFFER_STATUS") as? String ?: "")
            // Only a rejected offer opens on a tab other than the default one
            val status = when (offerStatus) {
                OfferStatus.REJECTED -> 2
                else -> null
            }
            // When status is null, the tab row keeps its first selection.
            status?.let { binding.tabLayout.getTabAt(it)?.select() }


            // -1 means no inventory_id was sent. Any other value opens that item's details on top
            // of this screen, after the starting tab has been chosen.
            val drop = getLongExtra("inventory_id", -1)
            if (drop != -1L) {
                val intent = Intent(this@MyOfferActivity, PublishItemDetailsActivity::class.java).apply {
                    putExtra("ITEM_ID", drop)
                }
                this@MyOfferActivity.startActivity(intent)
            }
        }
        // Loading starts before collecting, and every emitted result goes through
        // bindNotificationGroup.
        viewModel.loadNotificationGroups()
        collect(viewModel.groups, ::bindNotificationGroup)
    }

    /**
     * Only a Success with non-null data changes anything: tabs 0, 1 and 2 are tinted by the
     * accepted, pending and rejected flags, then the selected tab's group is marked read. Any
     * other result falls into the empty else branch.
     */
    private fun bindNotificationGroup(result: Result<NotificationGroupModel>?) = when (result) {
        is Result.Success -> {
            result.data?.apply {
                binding.tabLayout.run {
                    setTabTextTint(0, hasOfferAccepted())
                    setTabTextTint(1, hasOfferPending())
                    setTabTextTint(2, hasOfferRejected())
                }
                onTabSelected(binding.tabLayout.selectedTabPosition)
            }
        }

        else -> {}
    }

    /**
     * Turns a tab position into a notification group and marks it read; for example, position 2
     * marks OFFER_REJECTED. Null or any other position does nothing.
     */
    fun onTabSelected(position: Int?) {
        val type = when (position) {
            0 -> NotificationGroupModel.GroupType.OFFER_ACCEPTED
            1 -> NotificationGroupModel.GroupType.OFFER_PENDING
            2 -> NotificationGroupModel.GroupType.OFFER_REJECTED
            else -> null
        }
        type?.let(viewModel::markNotificationGroupAsRead)
    }

    override fun onDestroy() {
        // Removing the listener before super.onDestroy detaches the object that was built with a
        // reference to this activity.
        pageChangeListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        pageChangeListener = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Rebinding the current value on every resume marks the selected tab's group as read
        // again, for example after coming back from the item details screen.
        bindNotificationGroup(viewModel.groups.value)
    }

    /**
     * Builds a new OfferListFragment for each page and passes its statuses in a Bundle under the
     * "status" key.
     */
    inner class OfferPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int = 3
        override fun createFragment(position: Int): Fragment {
            // Position 0, "Accepted Offer", lists three statuses: ACCEPTED, PENDING_PAYMENT and
            // FAILED. Positions 1 and 2 list only PENDING or only REJECTED.
            val status = when (position) {
                1 -> arrayListOf(OfferStatus.PENDING)
                2 -> arrayListOf(OfferStatus.REJECTED)
                else -> arrayListOf(
                    OfferStatus.ACCEPTED,
                    OfferStatus.PENDING_PAYMENT,
                    OfferStatus.FAILED,
                ) // Accepted
            }

            val args = Bundle().apply {
                putParcelableArrayList("status", status)
            }
            return OfferListFragment().apply {
                arguments = args
            }
        }
    }
}
