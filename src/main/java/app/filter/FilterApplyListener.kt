/*
 * Click handler for a FilterActivity. Mode 0 toggles all categories, and any other mode returns
 * the current filters to the caller and closes the screen.
 */
package app.filter

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import com.tortalin.firstluxury.presentation.features.filter.FilterActivity

class FilterApplyListener(private val activity: FilterActivity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                if (activity.binding.categoriesFilter.adapter.isAllSelected()) {
                    activity.binding.categoriesFilter.deselectAll()
                    updateValue(activity.viewModel.mutableFilters, DeselectCategoriesStores.deselectCategories)
                } else {
                    activity.binding.categoriesFilter.selectAll()
                    val viewModel = activity.viewModel
                    updateValue(viewModel.mutableFilters, SelectCategoriesStores(viewModel, 0))
                }
            }

            else -> {
                val intent = Intent()
                // The filters value is cast to a nullable Parcelable, so null is passed as is. A
                // non-Parcelable value throws ClassCastException before any result is set.
                intent.putExtra("FILTERS", activity.viewModel.filters.value as Parcelable?)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }
}
