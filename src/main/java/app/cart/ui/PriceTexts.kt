package app.cart.ui

import app.util.toCurrencySymbol
import formatting.PriceFormatter

/** What stands before a price in this currency (its symbol), as CartItemsAdapter shows it. */
internal fun String.toCurrencyCode(): String = toCurrencySymbol()

/** The amount with thousands separators and two decimals. */
internal fun Double.format(): String = PriceFormatter.format(this)
