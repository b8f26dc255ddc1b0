package app.presentation.widgets

import com.tortalin.firstluxury.databinding.ActivitySearchResultBinding

/** The results screen's search field, as the editor-action listener names it. */
val ActivitySearchResultBinding.searchInput get() = edtSearch
