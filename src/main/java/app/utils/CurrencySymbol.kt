/*
 * Function form of toCurrencySymbol; a code that isn't listed comes back as given.
 */
package app.utils

import app.util.toCurrencySymbol

fun getCurrencySymbol(currency: String): String = currency.toCurrencySymbol()
