package com.tortalin.firstluxury.presentation.features.shop

import b2.RevokeTokenUseCase
import b2.SetPreferredCurrencyUseCase
import kotlinx.coroutines.CoroutineScope

// The names the shop's selector handlers run the store-country and currency use cases under.

/** Saves the chosen store country, then calls [onResult]. */
fun RevokeTokenUseCase.updatePreferredCurrency(scope: CoroutineScope, currencyCode: String, onResult: (Unit) -> Unit) =
    invoke(scope, currencyCode, onResult)

/** Saves the chosen currency, then hands the result to [callback]. */
fun SetPreferredCurrencyUseCase.search(scope: CoroutineScope, query: String, callback: (Any?) -> Any?) =
    invoke(scope, query) { callback(it) }
