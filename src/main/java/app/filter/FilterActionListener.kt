/*
 * Click handler for a FilterActivity whose mode picks the action: 0 goes back, 1 toggles every
 * colour option, and any other value toggles every store option. Each toggle flips the list's
 * on-screen selection, then passes mutableFilters and a matching change object to updateValue, so
 * the view model's filters follow the screen.
 */
package app.filter

import android.view.View
import com.tortalin.firstluxury.presentation.features.filter.FilterActivity

class FilterActionListener(private val activity: FilterActivity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                // If every option is already selected, the press clears them all. Otherwise, even
                // when only some are selected, it selects all.
                if (activity.binding.colorsFilter.adapter.isAllSelected()) {
                    activity.binding.colorsFilter.deselectAll()
                    updateValue(activity.viewModel.mutableFilters, DeselectColorsClear.deselectColors)
                } else {
                    activity.binding.colorsFilter.selectAll()
                    val viewModel = activity.viewModel
                    updateValue(viewModel.mutableFilters, SelectColors(viewModel))
                }
            }

            else -> {
                if (activity.binding.storesFilter.adapter.isAllSelected()) {
                    activity.binding.storesFilter.deselectAll()
                    updateValue(activity.viewModel.mutableFilters, DeselectCategoriesStores.deselectStores)
                } else {
                    activity.binding.storesFilter.selectAll()
                    val viewModel = activity.viewModel
                    updateValue(viewModel.mutableFilters, SelectCategoriesStores(viewModel, 1))
                }
            }
        }
    }
}
