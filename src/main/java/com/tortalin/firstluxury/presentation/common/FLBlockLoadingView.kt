/*
 * Inflates the block-loading layout and intercepts and consumes every touch, keeping its children
 * and any views behind it from receiving input.
 */
package com.tortalin.firstluxury.presentation.common

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import com.tortalin.firstluxury.R

class FLBlockLoadingView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs, 0) {
    init {
        LayoutInflater.from(context).inflate(R.layout.item_block_loading, this, true)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }
}
