package app.ui.utils

import app.util.toCurrencySymbol

fun currencySymbol(currency: String): String = currency.toCurrencySymbol()

/** The symbol of this currency code. */
val String.currencySymbol: String get() = currencySymbol(this)
