/*
 * Serves two buttons on the search result screen, chosen by kind. Kind 0 goes back through the
 * back dispatcher so registered callbacks run. Any other kind opens the filter screen with request
 * code 1, passing the current filters.
 */
package app.presentation.widgets

import android.view.View
import com.tortalin.firstluxury.presentation.features.filter.FilterActivity
import com.tortalin.firstluxury.presentation.features.search.SearchResultActivity
import app.ui.utils.startActivityAndMaybeFinish

class SearchResultClickListener(
    private val activity: SearchResultActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                // The value may be null and is passed under "FILTERS" unchanged.
                val filter = activity.viewModel.filters.value

                activity.startActivityAndMaybeFinish(
                    FilterActivity::class,
                    requestCode = 1,
                    params = mapOf(
                        "FILTERS" to filter,
                    )
                )
            }
        }
    }

}
