package formatting

import java.util.Locale

object PriceFormatter {
    /** The amount with thousands separators and two decimals, e.g. 1234.5 -> "1,234.50". */
    fun format(amount: Number): String = String.format(Locale.ENGLISH, "%,.2f", amount.toDouble())

    /** The currency symbol (or code) straight before the amount, e.g. "S$1,234.50". */
    fun format(currency: String, amount: Double): String = currency + format(amount)

    fun formatPrice(currency: String, price: Double): String = format(currency, price)
}

fun formatReceipt(receiptNumber: String?): String = receiptNumber ?: "-"
