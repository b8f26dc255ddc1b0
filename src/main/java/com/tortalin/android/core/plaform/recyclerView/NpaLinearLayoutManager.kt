/*
 * Linear layout manager that turns off predictive item animations and otherwise lays out items as
 * LinearLayoutManager does.
 */
package com.tortalin.android.core.plaform.recyclerView

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

class NpaLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int,
    reverse: Int
) : LinearLayoutManager(context, attrs, defStyle, reverse) {

    /**
     * Returning false tells RecyclerView not to run its pre-layout pass for predictive animations.
     */
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
