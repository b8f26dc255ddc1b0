package display

import app.ui.utils.textOrDash
import app.util.toCurrencySymbol

/** How a currency code is shown before an amount (SGD gives S$). */
fun String.displayName(): String = toCurrencySymbol()

/** The text, or a dash when there is none. */
fun String?.orPlaceholder(): String = textOrDash(this)
