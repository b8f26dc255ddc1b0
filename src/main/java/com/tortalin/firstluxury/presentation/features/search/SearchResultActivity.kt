/*
 * Shows a grid of published items that match a keyword and a set of filters, with all query state
 * held in a SearchResultViewModel built from four intent extras. User input changes that state and
 * calls fetchItems: the editor's search action, the filter screen's result, and the store country
 * and currency pickers all feed it. Reaching the bottom of the grid while scrolling is idle calls
 * loadNextPage. The view model's filters, items, search query and country streams are subscribed
 * at the end of onCreate, and the bind methods they drive switch the grid, loaders, empty hint and
 * header on and off. searchResultsAdapter is assigned earlier in onCreate than those
 * subscriptions, so the bind methods can use it.
 */
package com.tortalin.firstluxury.presentation.features.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.BindingActivity
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.databinding.ActivitySearchResultBinding
import com.tortalin.firstluxury.domain.model.FiltersModel
import com.tortalin.firstluxury.domain.model.PublishItemModel
import com.tortalin.firstluxury.domain.model.StoreCountry
import com.tortalin.firstluxury.presentation.features.filter.FilterActivity as SearchFilterActivity
import com.tortalin.firstluxury.presentation.features.item.published.PublishItemDetailsActivity
import com.google.android.material.appbar.AppBarLayout
import common.hasFlag
import extensions.afterTextChanged
import extensions.applyEdgeToEdge
import extensions.applyInsets
import extensions.collect
import extensions.hide
import extensions.invisible
import extensions.show
import app.ui.utils.FailureHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.presentation.widgets.GridSpacingItemDecoration as ItemSpacingDecoration
import app.presentation.widgets.PublishItemAdapter
import app.presentation.widgets.SearchResultViewModel
import selector.CurrencySelectorFragment
import selector.StoreCountrySelectorFragment

class SearchResultActivity :
        BindingActivity<ActivitySearchResultBinding>(ActivitySearchResultBinding::inflate) {

    /**
     * Each extra is cast with as?, so a missing key or a value of another type reaches the view
     * model as null rather than throwing.
     */
    val viewModel: SearchResultViewModel by viewModel {
        parametersOf(
            intent.extras?.get("hq") as? String,
            intent.extras?.get("g") as? String,
            intent.extras?.get("q") as? String,
            intent.extras?.get("RECOMMENDED_PARAMS") as? PublishItemModel
        )
    }

    private val errorHandler: FailureHandler by inject()

    /**
     * Assigned in onCreate before any stream is collected; bindSearchResult and onItemDealEnd read
     * it and need that order kept.
     */
    private lateinit var searchResultsAdapter: PublishItemAdapter

    /**
     * Writes the collapsing toolbar's scroll flags before expanding with animation, so the header
     * comes back into view when there is nothing to show.
     */
    private fun expandAppBar() {
        (binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags = -1
        binding.appBar.setExpanded(true, true)
    }

    /**
     * Switches to the empty state: the grid is hidden, the hint is shown and the header text goes
     * back to the generic title.
     */
    private fun resetSearchView() {
        binding.rvInventories.hide()
        binding.tvNoSearchResultHint.show()
        binding.tvSearchResultFor.setText(R.string.search_results)
    }

    /**
     * Only request code 1, started by the filter button, is handled, and only with RESULT_OK. A
     * null intent or a missing FILTERS extra leaves the current filters and results unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    val newFilters = data?.getParcelableExtra<FiltersModel>("FILTERS")
                    newFilters?.let {
                        // The new filters are stored before fetchItems runs, so the fetch uses
                        // them.
                        viewModel.mutableFilters.value = it
                        viewModel.fetchItems()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        applyInsets()

        binding.toolbar.setNavigationOnClickListener { finish() }

        val spanCount = resources.getInteger(R.integer.cardsSpanCount)
        val columnCount = resources.getInteger(R.integer.cardsColumnSpanCount)
        val lm = GridLayoutManager(this, spanCount)
        // Every columnCount-th item fills the whole row and all others take one span. For example,
        // with spanCount 2 and columnCount 3, positions 2, 5 and 8 are full width because (2+1)%3,
        // (5+1)%3 and (8+1)%3 are 0.
        lm.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if ((position + 1) % columnCount == 0) spanCount else 1
            }
        }
        binding.rvInventories.also { rv ->
            rv.layoutManager = lm
            val spacing = ItemSpacingDecoration(
                rv.resources.getDimensionPixelSize(R.dimen.product_item_vertical_margin),
                rv.resources.getDimensionPixelSize(R.dimen.product_item_horizontal_margin),
                columnCount,
                spanCount
            )
            rv.addItemDecoration(spacing)
            val inventoryAdapter = PublishItemAdapter(columnCount).also { it.onItemClick = { item ->
                startActivity(PublishItemDetailsActivity.newIntent(this@SearchResultActivity, item))
            }}

            // The item action is set only if the filters present at this moment have flag 128.
            // Filters that change later do not add or remove it.
            inventoryAdapter.onItemAction = viewModel.filters.value
                ?.takeIf { it.modes.hasFlag(128) }?.let { ::onItemDealEnd }
            searchResultsAdapter = inventoryAdapter
            rv.adapter = inventoryAdapter
            rv.addOnScrollListener(object: RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // canScrollVertically(1) is false once the list can go no further down.
                    // Waiting for SCROLL_STATE_IDLE means one fling asks for the next page once
                    // and not on every scroll frame.
                    if (!rv.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        viewModel.loadNextPage()
                    }
                }
            })
        }

        binding.edtSearch.afterTextChanged { text ->
            if (text.length > DEFAULT_INDEX) {
                binding.imgClear.show()
            } else {
                binding.imgClear.invisible()
            }
        }
        // Returning true marks every editor action as handled, including the ones that do not
        // start a search.
        binding.edtSearch.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                viewModel.keyword = view.text.toString()
                viewModel.fetchItems()
            }
            true
        }

        // Puts the keyword the view model already holds into the field, so a search started from
        // the intent shows its text.
        viewModel.keyword.let(binding.edtSearch::setText)
        binding.imgClear.setOnClickListener {
            binding.edtSearch.setText("")
        }

        binding.btnFilter.setOnClickListener {
            startActivityForResult(
                SearchFilterActivity.newInstance(this, viewModel.filters.value),
                1
            )
        }

        binding.selectStoreLocation.onCurrencyClicked = {
            val currency = viewModel.searchQuery.value
            CurrencySelectorFragment(SearchResultQueryListener(this)).also { f ->
                f.arguments = Bundle().also { it.putString("_currency_code", currency) }
            }.show(supportFragmentManager, CurrencySelectorFragment::class.java.simpleName)
        }

        binding.selectStoreLocation.onCountryClicked = {
            val country = viewModel.country.value
            StoreCountrySelectorFragment(SearchResultTextListener(this)).also { f ->
                f.arguments = Bundle().also { it.putString("_country_code", country?.countryCode) }
            }.show(supportFragmentManager, StoreCountrySelectorFragment::class.java.simpleName)
        }

        collect(viewModel.filters, ::bindFilters)
        collect(viewModel.items, ::bindSearchResult)
        viewModel.country.observe(this, ::bindSelectedStoreCountry)
        collect(viewModel.searchQuery, ::bindPreferredCurrency)
    }

    override fun onDestroy() {
        // Removes the scroll listener added in onCreate before the activity is torn down.
        binding.rvInventories.clearOnScrollListeners()
        super.onDestroy()
    }

    private fun onItemDealEnd(item: PublishItemModel) {
        // The view model's current result list is changed in place. A null result or null data
        // returns early without doing anything.
        val items = (viewModel.mutableItems.value?.data as MutableList<PublishItemModel>?) ?: return
        // Every element equal to the item is removed. The full adapter refresh runs only when at
        // least one element was removed.
        if (items.removeAll { it == item }) searchResultsAdapter.notifyDataSetChanged()
    }

    private fun bindFilters(filters: FiltersModel?) {
        val filtersMode = filters ?: return
        // Set the keyword text according to the filter mode.
        binding.tvSearchKeyword.text = when {
            // The checks run in order and the first set flag wins. If flag 64 is set, the flag 4
            // branch is skipped, so the filter button and search field stay visible even when flag
            // 4 is also set.
            filtersMode.modes.hasFlag(64) -> intent.extras?.get("ht") as? String
            filtersMode.modes.hasFlag(32) -> filtersMode.selectedGenders.joinToString()
            filtersMode.modes.hasFlag(4) -> {
                binding.btnFilter.hide()
                binding.tiSearch.hide()
                getString(R.string.deals_on_sale)
            }
            filtersMode.modes.hasFlag(2) -> viewModel.keyword ?: ""
            else -> ""
        }
        // This reads flag 4 directly, so the country selector is hidden whenever flag 4 is set,
        // whichever branch set the keyword text.
        binding.selectStoreLocation.setShowCountry(!filtersMode.modes.hasFlag(4))
        binding.tvSearchResultFor.visibility = if (filtersMode.modes.hasFlag(2)) View.VISIBLE else View.GONE
    }

    private fun bindSearchResult(content: Result<List<PublishItemModel>?>) {
        when (content) {
            is Result.Loading -> {
                // The full-screen progress bar shows only on a first load with no data. Once items
                // exist, the bottom loader shows instead. A non-null but empty list shows neither.
                binding.progressbar.visibility = if (content.data == null) View.VISIBLE else View.GONE
                binding.bottomLoader.visibility = if ( !content.data.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.tvNoSearchResultHint.hide()
            }
            is Result.Failure -> {
                binding.progressbar.hide()
                binding.bottomLoader.hide()
                binding.tvNoSearchResultHint.show()
                expandAppBar()
                resetSearchView()
                errorHandler.handleFailure(this, content)
            }
            is Result.Success -> {
                binding.progressbar.hide()
                binding.bottomLoader.hide()
                // The hint is shown first and hidden again only when non-empty data arrives. Null
                // or empty data falls through to the lambda after ?:, which resets the view and
                // expands the app bar.
                binding.tvNoSearchResultHint.show()
                content.data?.takeIf(List<PublishItemModel>::isNotEmpty)?.also { data ->
                    binding.tvNoSearchResultHint.hide()
                    binding.rvInventories.show()
                    searchResultsAdapter.submitList(data)
                    binding.tvSearchResultFor.setText(R.string.search_result_for)
                    // Each successful result scrolls back to the top, and that includes results
                    // that add a page.
                    binding.rvInventories.scrollToPosition(0)
                } ?: { resetSearchView(); expandAppBar() }()
            }
        }
    }

    private fun bindSelectedStoreCountry(country: StoreCountry?) {
        if (country == null) {
            // With no country chosen, the selector shows a prompt in place of a country name.
            binding.selectStoreLocation.setCountry(getString(R.string.select_store_location))
        } else {
            binding.selectStoreLocation.setCountry(country.countryName)
        }
    }

    /**
     * A null currency leaves the selector as it is, and the expression returns Unit.
     */
    private fun bindPreferredCurrency(currency: String?) = currency?.let(
        binding.selectStoreLocation::setCurrency
    ) ?: Unit

    companion object {

        private const val DEFAULT_INDEX = 0
    }
}
