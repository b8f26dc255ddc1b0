package j4

import app.util.toCurrencySymbol

object CurrencyUtils {
    /** The symbol a currency code is shown with, or the code itself when it has none. */
    fun toDisplayCurrency(currency: String): String = currency.toCurrencySymbol()
}
