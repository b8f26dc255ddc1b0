/*
 * Shows the user's purchases on two pages, "Order Received" and "Shipped", each a
 * PurchaseListFragment given its own list of OrderStatus values. Setup follows the offer screen:
 * the pager can't be swiped, and a PurchaseTabListener built with this activity is attached to the
 * tabs. The launching intent can choose the starting tab and open a receipt on top. Notification
 * groups are loaded once and collected; each Success result tints both tab titles and marks the
 * selected tab's group as read, and onResume replays the latest value.
 */
package com.tortalin.firstluxury.presentation.features.me.purchase

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import insets.WindowInsetsHelper
import extensions.collect
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.databinding.ActivityMyPurchaseBinding
import com.tortalin.firstluxury.domain.model.NotificationGroupModel
import com.tortalin.firstluxury.domain.model.OrderStatus
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.common.BindingActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.profile.ProfileNotificationViewModel
import app.purchase.PurchaseListFragment
import app.purchase.PurchaseTabListener
import utils.setTabTextTint

class MyPurchaseActivity : BindingActivity<ActivityMyPurchaseBinding>(ActivityMyPurchaseBinding::inflate) {

    companion object {
        /**
         * This is the tab selected when the intent has no tab_index extra.
         */
        private const val DEFAULT_INDEX = 0
    }

    private var pageChangeListener: PurchaseTabListener? = null
    val viewModel: ProfileNotificationViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowInsetsHelper.setupEdgeToEdge(this)
        WindowInsetsHelper.setupWindowInsets(this)

        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.pager.run {
            // With swiping off, only tab selection moves the pager, so every page change goes
            // through the tab listeners.
            isUserInputEnabled = false
            adapter = PurchasePagerAdapter(supportFragmentManager, lifecycle)
        }
        pageChangeListener = PurchaseTabListener(this)
        // The field keeps this instance so onDestroy can remove it; the !! can't fail because the
        // field was just set.
        binding.tabLayout.addOnTabSelectedListener(pageChangeListener!!)
        // The adapter has only two pages, so every position except 1 gets the title "Order
        // Received".
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = when (position) {
                1 -> "Shipped"
                else -> "Order Received"
            }

        }.attach()

        intent?.run {
            val status = getIntExtra("tab_index", DEFAULT_INDEX)
            // TabLayout.getTabAt returns null for an index outside 0 to 1, so a bad tab_index
            // leaves the selection as it is.
            binding.tabLayout.getTabAt(status)?.select()

            // -1 means no order_id was sent. Otherwise ReceiptActivity opens on top for that
            // order, using the same extra name.
            val orderId = getLongExtra("order_id", -1)
            if (orderId != -1L) {
                val intent = Intent(this@MyPurchaseActivity, ReceiptActivity::class.java).apply {
                    putExtra("order_id", orderId)
                }
                this@MyPurchaseActivity.startActivity(intent)
            }
        }
        viewModel.loadNotificationGroups()
        collect(viewModel.groups, ::bindNotificationGroup)
    }

    /**
     * A Success with data tints tab 0 by pending purchases and tab 1 by shipped purchases, then
     * marks the selected tab's group as read. Any other result, or null data, is ignored.
     */
    private fun bindNotificationGroup(result: Result<NotificationGroupModel>?) = when (result) {
        is Result.Success -> {
            result.data?.apply {
                binding.tabLayout.run {
                    setTabTextTint(0, hasPurchasesPending())
                    setTabTextTint(1, hasPurchasesShipped())
                }
                onTabSelected(binding.tabLayout.selectedTabPosition)
            }
        }

        else -> {}
    }

    /** The tab listener's call: rebinds the groups once they have loaded. */
    fun bindNotificationGroup4(result: Result<NotificationGroupModel>?) = bindNotificationGroup(result)

    /**
     * Position 0 marks PURCHASES_PENDING as read and position 1 marks PURCHASES_SHIPPED. Null or
     * any other position marks nothing.
     */
    fun onTabSelected(position: Int?) {
        val type = when (position) {
            0 -> NotificationGroupModel.GroupType.PURCHASES_PENDING
            1 -> NotificationGroupModel.GroupType.PURCHASES_SHIPPED
            else -> null
        }
        type?.let(viewModel::markNotificationGroupAsRead)
    }

    override fun onDestroy() {
        // The listener is detached while the binding is still available and before
        // super.onDestroy, so it no longer points at this activity.
        pageChangeListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        pageChangeListener = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Replaying the current value on resume marks the selected tab's group as read again after
        // returning, for example, from the receipt screen.
        bindNotificationGroup(viewModel.groups.value)
    }

    inner class PurchasePagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int = 2
        override fun createFragment(position: Int): Fragment {
            // Position 0 lists PENDING_PAYMENT and PAID, and position 1 lists only SHIPPED. The
            // list goes into the fragment's Bundle under "PURCHASE_STATUS".
            val status = when (position) {
                1 -> arrayListOf(OrderStatus.SHIPPED)
                else -> arrayListOf(
                    OrderStatus.PENDING_PAYMENT,
                    OrderStatus.PAID,
                )
            }

            val args = Bundle().apply {
                putParcelableArrayList("PURCHASE_STATUS", status)
            }
            return PurchaseListFragment().apply {
                arguments = args
            }
        }
    }

}
