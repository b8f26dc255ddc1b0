package com.tortalin.firstluxury.presentation.features.filter

import com.tortalin.firstluxury.domain.model.IFilterItem

/** The filter screen's name for an option's selection. */
var IFilterItem.selected: Boolean
    get() = isItemSelected
    set(value) {
        isItemSelected = value
    }
