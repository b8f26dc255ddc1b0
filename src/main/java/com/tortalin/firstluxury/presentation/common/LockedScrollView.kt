package com.tortalin.firstluxury.presentation.common

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * A scroll view that leaves the gestures that start on its locked view (a 360 view being turned)
 * to that view instead of scrolling.
 */
class LockedScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {

    private var lockedView: View? = null

    fun setLockedView(view: View?) {
        lockedView = view
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val locked = lockedView
        if (locked != null && ev.actionMasked == MotionEvent.ACTION_DOWN) {
            val bounds = Rect()
            locked.getDrawingRect(bounds)
            offsetDescendantRectToMyCoords(locked, bounds)
            if (bounds.contains(ev.x.toInt() + scrollX, ev.y.toInt() + scrollY)) return false
        }
        return super.onInterceptTouchEvent(ev)
    }
}
