// Stand-in for the PhotoView library (com.github.chrisbanes.photoview), which no registry here
// serves: an ImageView that zooms with a pinch or a double tap, with only the members the app calls.
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView

class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {

    /** Told of each zoom change: the factor applied and the focus point. */
    fun interface OnScaleChangedListener {
        fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float)
    }

    private var levels = floatArrayOf(1f, 1.75f, 3f)
    private var listener: OnScaleChangedListener? = null
    private var current = 1f

    fun setOnScaleChangeListener(listener: OnScaleChangedListener?) {
        this.listener = listener
    }

    /** The zoom steps a double tap goes through: at rest, middle and largest. */
    fun setScaleLevels(minimum: Float, medium: Float, maximum: Float) {
        levels = floatArrayOf(minimum, medium, maximum)
    }

    /** The zoom, 1 when the image fits. Setting it zooms about the centre (listeners hear only gestures). */
    var scale: Float
        get() = current
        set(value) = zoomTo(value, width / 2f, height / 2f, false)

    private fun zoomTo(value: Float, focusX: Float, focusY: Float, gesture: Boolean = true) {
        val target = value.coerceIn(levels[0], levels[2])
        val factor = target / current
        current = target
        if (current == 1f) {
            imageMatrix = Matrix()
            if (scaleType == ScaleType.MATRIX) scaleType = ScaleType.FIT_CENTER
        } else {
            val matrix = Matrix(imageMatrix)
            matrix.postScale(factor, factor, focusX, focusY)
            scaleType = ScaleType.MATRIX
            imageMatrix = matrix
        }
        if (gesture) listener?.onScaleChange(factor, focusX, focusY)
    }

    private val pinch = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomTo(current * detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    private val taps = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            val next = levels.firstOrNull { it > current + 0.01f } ?: levels[0]
            zoomTo(next, e.x, e.y)
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        pinch.onTouchEvent(event)
        taps.onTouchEvent(event)
        return true
    }
}
