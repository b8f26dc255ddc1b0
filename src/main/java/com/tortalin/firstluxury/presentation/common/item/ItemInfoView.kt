/*
 * Inflates the item info layout into a FrameLayout. Tapping the start icon shows the tooltip
 * anchored to that icon through showFromTarget.
 */
package com.tortalin.firstluxury.presentation.common.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import databinding.ItemInfoBinding
import com.tortalin.firstluxury.presentation.common.BubbleTooltipsView.Companion.showFromTarget

class ItemInfoView(context: Context, attributeSet: AttributeSet?) :
        FrameLayout(context, attributeSet, 0) {

    /**
     * Public, so callers can fill the inflated views directly.
     */
    val binding: ItemInfoBinding =
            ItemInfoBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.iconStart.setOnClickListener {
            binding.tooltip.showFromTarget(binding.iconStart)
        }
    }

    companion object {
        private const val DEFAULT_STATE = 0
    }
}
