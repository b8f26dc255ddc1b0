package com.tortalin.firstluxury.presentation.features.search

import com.tortalin.firstluxury.presentation.common.SelectStoreLocationView

// The results screen sets the store chip's texts by these names.
fun SelectStoreLocationView.setCountry(country: String) {
    this.country = country
}

fun SelectStoreLocationView.setCurrency(currency: String) {
    this.currency = currency
}
