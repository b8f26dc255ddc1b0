/*
 * CoordinatorLayout behavior that slides its child down out of view while a vertical nested scroll
 * moves, and slides it back when the scroll stops. Layout records how far the child must travel,
 * and the nested-scroll callbacks call hide or show. Those two share the animator and
 * visibilityState fields, so repeated calls are ignored and a new animation cancels the one still
 * running.
 */
package com.tortalin.firstluxury.presentation.common

import animators.ShopFilterAnimatorListener
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

class ShopFilterBehavior<V : View> : CoordinatorLayout.Behavior<V> {

  @JvmField
  var hiddenOffset = 0

  @JvmField
  var animator: ViewPropertyAnimator? = null
  @JvmField
  var visibilityState = STATE_SHOWN

  @Suppress("unused")
  constructor() : super()

  @Suppress("unused")
  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

  override fun onLayoutChild(
    parent: CoordinatorLayout,
    child: V,
    layoutDirection: Int
  ): Boolean {
    val lp = child.layoutParams as ViewGroup.MarginLayoutParams
    // Height plus bottom margin moves the child fully past its bottom edge: 48 px tall with a 16
    // px margin gives 64 px. Returning false leaves the actual layout to the parent.
    hiddenOffset = child.measuredHeight + lp.bottomMargin

    return false
  }

  override fun onStartNestedScroll(
    coordinatorLayout: CoordinatorLayout,
    child: V,
    directTargetChild: View,
    target: View,
    axes: Int,
    type: Int
  ): Boolean {
    // Only a mask that is exactly vertical starts tracking; a scroll that reports both axes is
    // ignored.
    return axes == ViewCompat.SCROLL_AXIS_VERTICAL
  }

  override fun onNestedPreScroll(
    coordinatorLayout: CoordinatorLayout,
    child: V,
    target: View,
    dx: Int,
    dy: Int,
    consumed: IntArray,
    type: Int
  ) {
    // Any scroll hides the view; it is shown again when scrolling stops
    hide(child)
  }

  override fun onStopNestedScroll(
    coordinatorLayout: CoordinatorLayout,
    child: V,
    target: View,
    type: Int
  ) {
    show(child)
  }

  private fun hide(view: V) {
    // Every pre-scroll step calls this, so the guard keeps the animation from restarting on each
    // step.
    if (visibilityState == STATE_HIDDEN) {
      return
    }

    animator?.let {
      it.cancel()
      view.clearAnimation()
    }

    visibilityState = STATE_HIDDEN

    val offset = hiddenOffset
    val interpolator = AccelerateDecelerateInterpolator()

    animator = view.animate()
      .translationY(offset.toFloat())
      .setInterpolator(interpolator)
      .setDuration(175L)
      .setStartDelay(0)
      .setListener(ShopFilterAnimatorListener(this, 5))
  }

  private fun show(view: V) {
    if (visibilityState == STATE_SHOWN) {
      return
    }

    animator?.let {
      it.cancel()
      view.clearAnimation()
    }

    visibilityState = STATE_SHOWN

    val offset = 0
    val interpolator = AccelerateDecelerateInterpolator()

    animator = view.animate()
      .translationY(offset.toFloat())
      .setInterpolator(interpolator)
      .setDuration(225L)
      .setStartDelay(0)
      .setListener(ShopFilterAnimatorListener(this, 5))
  }

  companion object {
    private const val STATE_HIDDEN = 1
    private const val STATE_SHOWN = 2
  }
}
