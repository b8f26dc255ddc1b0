/*
 * Scroll view that leaves touches to its children when they land at or above the bottom edge of
 * lockedView, so a gesture there is never taken over for scrolling. With lockedView null it
 * behaves as a plain NestedScrollView.
 */
package com.tortalin.firstluxury.presentation.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView

class LockableNestedScrollView(context: Context, attrs: AttributeSet?) :
  NestedScrollView(context, attrs) {

  var lockedView: View? = null

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    val y = ev.y
    lockedView?.let { locked ->
      val min  = locked.y
      val max = min + locked.height
      // Touches down to the bottom edge of the locked view are not intercepted
      if (y <= max) {
        return false
      }
    }
    return super.onInterceptTouchEvent(ev)
  }
}
