/*
 * Shows the general terms and conditions screen, with content drawn behind a transparent
 * navigation bar and system bar insets tracked. Tapping the toolbar's navigation icon closes it.
 */
package com.tortalin.firstluxury.presentation.features.consignment.term_condition

import android.os.Bundle
import com.tortalin.firstluxury.databinding.ActivityGeneralTermConditionBinding
import insets.WindowInsetsHelper

class GeneralTermsConditionsActivity : app.ui.common.BindingActivity<ActivityGeneralTermConditionBinding>(
    ActivityGeneralTermConditionBinding::inflate
) {
 
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowInsetsHelper
            .enableTransparentNavigationBar(this)
        WindowInsetsHelper
            .observeSystemBarInsets(this)


        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }
}
