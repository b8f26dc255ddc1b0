/*
 * Shows the cities passed in the "_cities" argument, followed by a trailing Others entry, and
 * ticks the entry equal to "_city". The picked row's value goes to onCitySelected, and then the
 * sheet is dismissed.
 */
package selector

import android.os.Bundle
import android.view.View
import app.R
import app.databinding.SelectorFragmentBinding

class CitySelectorFragment(private val onCitySelected: (String) -> Unit = {}) : SelectorFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding as SelectorFragmentBinding
        binding.title.setText(R.string.city)

        val city = arguments?.getString("_city")
        val cities = arguments?.getStringArray("_cities")

        // Without a "_cities" array no items are submitted, not even Others.
        cities?.let {
            val items = it.map {
                    str -> BottomSheetItem(str, str == city, str)
            }.toMutableList()

            // The Others row shows a localized label but carries the fixed value "Others", so a
            // stored "Others" city still ticks it.
            items.add(BottomSheetItem(getString(R.string.others), OTHERS == city, OTHERS))

            submitItems(items)
        }
    }

    override fun onItemSelected(item: BottomSheetItem) {
        onCitySelected(item.value)
        dismiss()
    }

    companion object {
        private const val OTHERS = "Others"
    }
}
