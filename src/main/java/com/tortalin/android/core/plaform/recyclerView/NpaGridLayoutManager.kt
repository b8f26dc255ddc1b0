/*
 * Grid layout manager that turns off predictive item animations and otherwise lays out items as
 * GridLayoutManager does.
 */
package com.tortalin.android.core.plaform.recyclerView

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager

class NpaGridLayoutManager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int,
    spanCount: Int
) : GridLayoutManager(context, attrs, defStyle, spanCount) {

    /**
     * Returning false tells RecyclerView not to run its pre-layout pass for predictive animations.
     */
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
