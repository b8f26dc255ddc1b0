package app.support

import app.util.toCurrencySymbol

/** The symbol a currency code is shown with. */
fun String.toCurrency(): String = toCurrencySymbol()
