/*
 * Spins the progress image endlessly while the view is attached to a window; the animation starts
 * on attach and is cancelled on detach, so it restarts each time the view is added back.
 */
package com.tortalin.firstluxury.presentation.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import com.tortalin.firstluxury.R
import app.databinding.FrameContainerBinding
import views.ViewLookup.findChildViewById

class FLProgressView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    private val binding: FrameContainerBinding
    /**
     * One turn from 0 to 360 degrees about the image's own centre (0.5, 0.5 relative to itself),
     * taking 1200 ms per turn and easing in and out on every repeat.
     */
    private val rotateAnimation: RotateAnimation =
        RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 1200
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = Animation.INFINITE
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.item_progress_view, this, true)
        val imageView = findChildViewById(this, R.id.progress_image) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.progress_image))
        binding = FrameContainerBinding(this, imageView, 4)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.secondaryView.startAnimation(rotateAnimation)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        rotateAnimation.cancel()
    }
}
