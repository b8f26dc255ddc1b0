package app.util

import app.ui.utils.CurrencyRegistry

/** The symbol of the currency with this code in the start-up currency list, else the code itself. */
fun String.toCurrencySymbol(): String = CurrencyRegistry.currencies.firstOrNull { it.code == this }?.symbol ?: this
