/*
 * Gives the currency symbol for a currency code, via toCurrencySymbol.
 */
package utils

import app.util.toCurrencySymbol

fun currencyText(currency: String): String = currency.toCurrencySymbol()
