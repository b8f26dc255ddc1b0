/*
 * Links a currency code and symbol to a country code.
 */
package app.appointment

data class CurrencyDbDto(
    val code: String,
    val symbol: String,
    val countryCode: String
)
