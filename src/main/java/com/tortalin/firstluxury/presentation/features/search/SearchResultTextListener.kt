package com.tortalin.firstluxury.presentation.features.search

import androidx.lifecycle.viewModelScope
import app.publish.SwitchLambda

class SearchResultTextListener(private val activity: SearchResultActivity) :
    (String) -> Unit {

    override fun invoke(it: String) {
        activity.viewModel.run {
            // The query text goes both to the use case and to SwitchLambda.
            categoriesUseCase(viewModelScope, it, SwitchLambda(2, this, it))
        }
    }
}
