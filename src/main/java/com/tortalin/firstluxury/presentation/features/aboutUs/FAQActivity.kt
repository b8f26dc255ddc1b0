/*
 * Builds the FAQ screen from a view pager, whose pages come from FaqPagerAdapter, and a tab layout
 * that TabLayoutMediator keeps in step with it. The adapter is bound to this activity's fragment
 * manager and lifecycle. It is kept in a lateinit field, so reading it before onCreate throws.
 */
package com.tortalin.firstluxury.presentation.features.aboutUs

import android.os.Bundle
import app.click.ClickDispatcher2
import com.tortalin.firstluxury.databinding.ActivityFaqBinding
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.common.BindingActivity
import app.faq.FaqPagerAdapter
import insets.WindowInsetsHelper
import app.listing.SwitchCallbackAdapter

class FAQActivity : BindingActivity<ActivityFaqBinding>(ActivityFaqBinding::inflate) {

    lateinit var pagerAdapter: FaqPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Handle edge-to-edge display and window insets
        WindowInsetsHelper.setupEdgeToEdge(this)
        WindowInsetsHelper.setupWindowInsets(this)

        with(binding) {
            // Setup Toolbar navigation
            toolbar.setNavigationOnClickListener(ClickDispatcher2(this@FAQActivity, 28))

            // Setup ViewPager and TabLayout
            pagerAdapter = FaqPagerAdapter(supportFragmentManager, lifecycle)
            pager.adapter = pagerAdapter

            // attach() throws if the pager has no adapter, so it must follow the assignment above.
            // SwitchCallbackAdapter is called to set up each tab the mediator creates.
            TabLayoutMediator(tabLayout, pager, SwitchCallbackAdapter(this@FAQActivity, 11)).attach()
        }
    }


    companion object {
        const val INITIAL_TAB = 0
    }
}
