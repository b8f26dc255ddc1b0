/*
 * A string callback that passes each received text to filtersUseCase in the view model's scope,
 * reporting through a ResultHandler built on that view model.
 */
package com.tortalin.firstluxury.presentation.features.search

import androidx.lifecycle.viewModelScope
import app.presentation.widgets.ResultHandler

class SearchResultQueryListener(private val activity: SearchResultActivity) :
    (String) -> Unit {

    override fun invoke(it: String) {
        activity.viewModel.run {
            filtersUseCase(viewModelScope, it, ResultHandler(this))
        }
    }
}
