/*
 * Click handler for a FilterActivity whose mode picks a filter group: 0 toggles all brands, 1
 * toggles all genders, and any other value clears the filters. Each toggle deselects everything
 * when all options are selected and selects everything otherwise, then passes mutableFilters with
 * the matching change to updateValue.
 */
package app.filter

import android.view.View
import com.tortalin.firstluxury.presentation.features.filter.FilterActivity

class FilterChipClickListener(private val activity: FilterActivity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                if (activity.binding.brandsFilter.adapter.isAllSelected()) {
                    activity.binding.brandsFilter.deselectAll()
                    updateValue(activity.viewModel.mutableFilters, DeselectBrandsGenders.deselectBrands)
                } else {
                    activity.binding.brandsFilter.selectAll()
                    val viewModel = activity.viewModel
                    // The second argument matches the mode: 0 here for brands and 1 in the genders
                    // branch.
                    updateValue(viewModel.mutableFilters, SelectBrandsGenders(viewModel, 0))
                }
            }

            1 -> {
                if (activity.binding.gendersFilter.adapter.isAllSelected()) {
                    activity.binding.gendersFilter.deselectAll()
                    updateValue(activity.viewModel.mutableFilters, DeselectBrandsGenders.deselectGenders)
                } else {
                    activity.binding.gendersFilter.selectAll()
                    val viewModel = activity.viewModel
                    updateValue(viewModel.mutableFilters, SelectBrandsGenders(viewModel, 1))
                }
            }

            else -> {
                // Only the filters are cleared here. This branch changes no list's on-screen
                // selection.
                updateValue(activity.viewModel.mutableFilters, DeselectColorsClear.clearFilters)
            }
        }
    }
}
