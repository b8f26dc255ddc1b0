package app.utils

import formatting.PriceFormatter

fun format(currency: String, value: Double): String = PriceFormatter.format(currency, value)

/** Keeps the digits and the decimal point of a typed amount, e.g. "1,500" -> "1500"; "0" when none. */
fun String.normalizePrice(): String = filter { it.isDigit() || it == '.' }.ifEmpty { "0" }
