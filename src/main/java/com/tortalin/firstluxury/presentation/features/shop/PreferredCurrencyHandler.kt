/*
 * Callback that takes a currency code, saves it through the shop view model's cart repository in
 * viewModelScope, and forwards the result to currencyCodeChange.
 */
package com.tortalin.firstluxury.presentation.features.shop

import androidx.lifecycle.viewModelScope

class PreferredCurrencyHandler(private val fragment: ShopFragment) : (String) -> Unit {
    override fun invoke(currencyCode: String) {
        val shopViewModel = fragment.viewModel
        shopViewModel.cartRepository.updatePreferredCurrency(
            scope = shopViewModel.viewModelScope,
            currencyCode = currencyCode,
            onResult = { shopViewModel.currencyCodeChange(it) }
        )
    }
}
