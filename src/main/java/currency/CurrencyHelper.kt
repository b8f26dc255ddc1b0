package currency

import app.util.toCurrencySymbol

object CurrencyHelper {
    /** The symbol of a currency code (SGD gives S$); an unknown code stays as it is. */
    fun symbolOf(currency: String): String = currency.toCurrencySymbol()
}
