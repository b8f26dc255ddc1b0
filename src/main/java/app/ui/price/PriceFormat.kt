package app.ui.price

import formatting.PriceFormatter

/** This currency symbol before [amount] with thousands separators and two decimals. */
fun String.format(amount: Double): String = PriceFormatter.format(this, amount)
