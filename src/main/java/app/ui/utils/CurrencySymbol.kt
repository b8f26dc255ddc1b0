package app.ui.utils

import app.util.toCurrencySymbol

fun currencySymbol(currency: String): String = currency.toCurrencySymbol()
