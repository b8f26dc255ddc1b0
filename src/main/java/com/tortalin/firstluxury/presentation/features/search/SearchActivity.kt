/*
 * Runs the search input screen: a text field with a clear button above a list of recent and
 * popular suggestions from SearchViewModel. onCreate wires the views and subscribes to the
 * suggestions. Each onResume reloads the suggestions and raises the keyboard. Every emission
 * builds a new adapter. Tapping a suggestion opens SearchResultActivity with the text as extra "q"
 * and closes this screen.
 */
package com.tortalin.firstluxury.presentation.features.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchBinding
import app.presentation.widgets.SearchEditorActionListener
import app.presentation.widgets.SearchSuggestionAdapter
import app.presentation.widgets.SearchViewModel
import app.ui.common.BindingActivity
import app.ui.common.VerticalSpacingDecoration
import insets.WindowInsetsHelper
import extensions.collect
import extensions.hide
import helpers.onTextChanged
import extensions.show
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.RecentSearchModel
import com.tortalin.firstluxury.domain.model.SearchTermModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchActivity : BindingActivity<SearchBinding>(SearchBinding::inflate) {

    private val viewModel: SearchViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowInsetsHelper.setupEdgeToEdge(this)
        WindowInsetsHelper.applyWindowInsets(this)

        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.recycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Both arguments of VerticalSpacingDecoration get the same space_12 dimension, converted
        // to pixels.
        binding.recycler.addItemDecoration(
            VerticalSpacingDecoration(
                binding.recycler.resources.getDimensionPixelSize(R.dimen.space_12),
                binding.recycler.resources.getDimensionPixelSize(R.dimen.space_12)
            )
        )

        // The clear icon is visible only while the field holds at least one character.
        binding.edtSearch.onTextChanged { text ->
            if (text.isNotEmpty()) binding.imgClear.show()
            else binding.imgClear.hide()
        }

        binding.edtSearch.setOnEditorActionListener(
            SearchEditorActionListener(this)
        )

        binding.imgClear.setOnClickListener {
            binding.edtSearch.setText("")
        }

        // Each emission of the suggestions flow goes to bindSuggestions, which ignores null
        // values.
        collect(viewModel.suggestions, ::bindSuggestions)
    }

    override fun onResume() {
        super.onResume()
        // Suggestions reload on every resume, not only on first start, so the list is fetched
        // again whenever the screen returns to the front.
        viewModel.loadSuggestions()

        // The field takes focus first, so the implicit keyboard request targets a focused view.
        binding.edtSearch.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.edtSearch, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * A null pair leaves the current adapter in place. Otherwise, first holds recent searches and
     * second holds popular ones, and a fresh adapter replaces the old one.
     */
    private fun bindSuggestions(suggestion: Pair<List<RecentSearchModel>, List<SearchTermModel>>?) {
        suggestion?.let {
            binding.recycler.adapter = SearchSuggestionAdapter(
                recentSearches = suggestion.first,
                popularSearches = suggestion.second
            ).apply {
                // A suggestion tap searches its text in SearchResultActivity, then finishes this
                // screen so Back skips it.
                clickListener = {
                    startActivity(Intent(this@SearchActivity, SearchResultActivity::class.java).putExtra("q", it))
                    finish()
                }
            }
        }
    }
}
