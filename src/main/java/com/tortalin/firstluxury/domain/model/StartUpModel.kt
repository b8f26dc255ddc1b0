/*
 * Wraps a list of CurrencyModel entries.
 */
package com.tortalin.firstluxury.domain.model

data class StartUpModel(
    val currencies: List<CurrencyModel>
)
