package com.tortalin.firstluxury.presentation.features.search

import androidx.lifecycle.viewModelScope
import app.presentation.widgets.StoreCountrySwitch

class SearchResultTextListener(private val activity: SearchResultActivity) :
    (String) -> Unit {

    override fun invoke(it: String) {
        activity.viewModel.run {
            // The country code goes both to the use case and to StoreCountrySwitch.
            categoriesUseCase(viewModelScope, it, StoreCountrySwitch(this, it))
        }
    }
}
