/*
 * Checks PriceFormatter.format: thousands grouping, exactly two decimals and the symbol in front;
 * without a symbol, zero prints as 0.00.
 */
package formatting

import org.junit.Assert.assertEquals
import org.junit.Test

class PriceFormatterTest {

    @Test
    fun amountGetsGroupingTwoDecimalsAndTheCurrencyInFront() {
        assertEquals("S$1,234.50", PriceFormatter.format("S$", 1234.5))
        assertEquals("Rp12,500,000.00", PriceFormatter.format("Rp", 12_500_000.0))
        // The cart shows a missing amount as 0.00.
        assertEquals("0.00", PriceFormatter.format(0.0))
    }
}
