/*
 * Shows the watch list as a paged grid of published items and lets the user change filters through
 * FilterActivity. The view model's watchListLiveData drives bindItems, which switches between the
 * full-screen loader, the bottom loader and the empty text. Scrolling to the end and stopping asks
 * the view model for the next page. Filters go to FilterActivity under "FILTERS" with request code
 * 1, and onActivityResult reads the same key back into setFilters.
 */
package com.tortalin.firstluxury.presentation.features.watchlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiFailure
import app.databinding.FragmentWatchlistBinding
import app.ui.common.BindingFragment
import app.ui.utils.FailureHandler
import app.ui.utils.startFragmentForResult
import extensions.gone
import extensions.observe
import extensions.show
import app.watchlist.ui.GridSpacingDecoration
import app.watchlist.ui.PublishItemAdapter
import app.watchlist.ui.WatchListViewModel
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.FiltersModel
import com.tortalin.firstluxury.domain.model.PublishItemModel
import com.tortalin.firstluxury.presentation.features.filter.FilterActivity
import com.tortalin.firstluxury.presentation.features.item.published.PublishItemDetailsActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class WatchListFragment : BindingFragment<FragmentWatchlistBinding>(FragmentWatchlistBinding::inflate) {

    private val viewModel: WatchListViewModel by viewModel()

    private val errorHandler: FailureHandler by inject()

    /**
     * Built once per fragment instance, so the same adapter is reattached each time the view is
     * recreated; tapping an item opens its details screen.
     */
    private val adapter = PublishItemAdapter().apply {
        onItemClick = { startActivity(PublishItemDetailsActivity.newIntent(requireContext(), it)) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches the one openFilters passes to startFragmentForResult.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_CANCELED) {
                (viewModel.filtersState.value as? Result.Success<FiltersModel>)?.data ?: return
            }
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Same "FILTERS" key that openFilters sends; a missing extra leaves the current
                // filters untouched.
                val newFilters: FiltersModel? = data.getParcelableExtra("FILTERS")
                if (newFilters != null) {
                    viewModel.setFilters(newFilters)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Removes the scroll listener before the view goes away so it cannot call loadNextPage
        // from a destroyed view.
        binding.recyclerView.clearOnScrollListeners()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The column count comes from resources, so it can differ by configuration; the same value
        // goes to the decoration so spacing matches the grid.
        val gridColumns = resources.getInteger(R.integer.grid_columns)
        val lm = GridLayoutManager(requireContext(), gridColumns)
        binding.recyclerView.apply {
            layoutManager = lm
            addItemDecoration(
                GridSpacingDecoration(
                    resources.getDimensionPixelSize(R.dimen.grid_spacing_horizontal),
                    resources.getDimensionPixelSize(R.dimen.grid_spacing_vertical),
                    gridColumns,
                )
            )
            adapter = this@WatchListFragment.adapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // canScrollVertically(1) is false only when nothing remains below, meaning the
                    // last row is on screen.
                    val isLastItemReached = !this@apply.canScrollVertically(1)
                    val isScrolledToBottom = newState == RecyclerView.SCROLL_STATE_IDLE
                    // Requiring the idle state requests a page once per settled scroll rather than
                    // on every scroll-state change at the bottom.
                    if (isLastItemReached && isScrolledToBottom) {
                        viewModel.loadNextPage()
                    }
                }
            })
        }

        binding.button.setOnClickListener { openFilters() }

        observe(viewModel.watchListLiveData, ::bindItems)
    }

    private fun bindItems(result: Result<List<PublishItemModel>?>) {
        when {
            result is Result.Loading -> {
                // The full-screen loader appears only for a first load with no data; with items
                // already shown, such as 20 while page 2 loads, only the bottom loader appears. An
                // empty list hides both.
                binding.loadingContainer.viewLoadingContainer.isVisible = result.data == null
                binding.bottomLoader.isVisible = result.data.isNullOrEmpty().not()
                binding.tvEmpty.gone()
            }
            result is Result.Failure -> {
                binding.loadingContainer.viewLoadingContainer.gone()
                binding.bottomLoader.gone()

                // A failed load reopens the filter screen; NoWatchListFailure is the one failure
                // not passed to errorHandler.
                openFilters()
                binding.tvEmpty.show()
                if (result !is ApiFailure.NoWatchListFailure) {
                    errorHandler.handleFailure(requireActivity(), result)
                }
            }
            result is Result.Success -> {
                binding.loadingContainer.viewLoadingContainer.gone()
                binding.bottomLoader.gone()

                // Null data keeps the adapter's previous items, yet the empty text still shows.
                result.data?.also { adapter.setItems(it) }
                if (result.data.isNullOrEmpty()) binding.tvEmpty.show() else binding.tvEmpty.gone()
            }
        }
    }

    fun openFilters() {
        // Filters are sent only when filtersState holds a Success; otherwise FilterActivity
        // receives null.
        val currentFilters = (viewModel.filtersState.value as? Result.Success<FiltersModel>)?.data
        val title = resources.getString(
            if (currentFilters?.isDefaultFilters() == false) R.string.edit_filters else R.string.filter_items
        )
        val saveAction = resources.getString(R.string.apply_filters)
        val resetAction = resources.getString(R.string.reset_filters)
        startFragmentForResult(
            1,
            this,
            mapOf(
                "FILTERS" to currentFilters,
                "TITLE" to title,
                "SAVE_ACTION" to saveAction,
                "RESET_ACTION" to resetAction
            ),
            FilterActivity::class
        )
    }
}
