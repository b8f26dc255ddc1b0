package app.slider

import com.google.android.material.slider.RangeSlider

/**
 * A RangeSlider change listener that is told only which slider changed and whether the user
 * moved it; the slider's values are read from it.
 */
interface SliderChangeListener : RangeSlider.OnChangeListener {

    fun onSliderChanged(slider: Any, fromUser: Boolean)

    override fun onValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) =
        onSliderChanged(slider, fromUser)
}
