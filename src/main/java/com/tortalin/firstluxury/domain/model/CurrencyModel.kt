package com.tortalin.firstluxury.domain.model

/**
 * A currency the shop sells in, and the country it belongs to.
 */
data class CurrencyModel(
    val code: String,
    val symbol: String,
    val countryCode: String
) {
    companion object {
        /** Singapore dollars, used until the start-up list arrives. */
        fun default() = CurrencyModel("SGD", "S$", "SG")
    }
}
