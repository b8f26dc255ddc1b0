/*
 * Copies user drags on a RangeSlider into the FilterActivity's min and max price fields and into
 * its filters. Changes not made by the user are ignored.
 */
package app.filter

import formatting.PriceFormatter
import app.slider.SliderChangeListener
import com.tortalin.firstluxury.presentation.features.filter.FilterActivity
import com.google.android.material.slider.RangeSlider

class RangeSliderListener(private val activity: FilterActivity) : SliderChangeListener {
    override fun onSliderChanged(slider: Any, fromUser: Boolean) {
        val s = slider as RangeSlider
        if (fromUser) {
            activity.binding.minPriceText.setText(PriceFormatter.format(s.values.first().toFloat()))
            activity.binding.maxPriceText.setText(PriceFormatter.format(s.values.last().toFloat()))
            val viewModel = activity.viewModel
            // toLong truncates, so slider values 99.9 and 500.0 set a range of 99 to 500.
            updateValue(viewModel.mutableFilters, SetPriceRange(s.values.first().toLong(), s.values.last().toLong()))
        }
    }
}
