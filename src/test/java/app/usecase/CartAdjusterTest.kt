/*
 * Checks that CartAdjuster clears a pickup slot whose day is too near and keeps a virtual-account
 * payment only for an item whose store is in Indonesia. Each case builds the same one-item pickup
 * cart in Singapore, varies only the pickup day and the item store's country, and runs the
 * adjuster over that one item.
 */
package app.usecase

import com.tortalin.firstluxury.domain.model.CartItemModel
import com.tortalin.firstluxury.domain.model.CartModel
import com.tortalin.firstluxury.domain.model.PaymentMethodType
import com.tortalin.firstluxury.domain.model.StoreModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CartAdjusterTest {

    /**
     * Gives today moved by offset days as yyyy-MM-dd in the local calendar, so each case is
     * measured from whenever the test runs rather than from a fixed day.
     */
    private fun day(offset: Int): String = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        .format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }.time)

    private fun cart(pickupDate: String, itemCountry: String) = CartModel(
        id = 1, createdAt = null, updatedAt = null, receiptNumber = null, deliveryMethod = "pickup",
        countryCode = "SG", cityName = "Singapore", address = null, postalCode = null, pickupDate = pickupDate,
        pickupTimeFrom = "10:00", pickupTimeTo = "12:00", paymentMethod = PaymentMethodType.VIRTUAL_ACCOUNT,
        paymentId = null, isUpdatedPrice = false, userId = 1,
        items = listOf(
            CartItemModel(
                id = 11, cartId = 1, inventoryId = 7, unavailable = false, createdAt = "", paymentExpireAt = null,
                model = "Birkin", categoryTitle = "Bags", brand = "Hermes", assetUrl = null, sellingPrice = 1000.0,
                isUpdatedPrice = false, offerId = null, offerPrice = null, deal = null, currency = "SGD",
                location = StoreModel(1, "Store", "City", itemCountry)
            )
        )
    )

    /**
     * Passes 11, the id of the cart's only line, so the adjuster works on exactly that item.
     */
    private fun adjust(cart: CartModel) = runBlocking { CartAdjuster().execute(CartAdjuster.CartAdjustParams(cart, listOf(11L))) }

    @Test
    fun pickupSlotMustBeTwoDaysAheadAndVirtualAccountOnlyForIndonesianItems() {
        // One day ahead is inside the two-day limit, so both the slot's day and its start time are
        // expected to be cleared.
        val tooSoon = adjust(cart(day(1), "SG"))
        assertNull(tooSoon.pickupDate)
        assertNull(tooSoon.pickupTimeFrom)
        // A Singapore item can't be paid by virtual account.
        assertEquals(PaymentMethodType.NONE, tooSoon.paymentMethod)

        // Two days ahead is the nearest day that is kept, and the Indonesian store lets the
        // virtual account stay.
        val kept = adjust(cart(day(2), "ID"))
        assertEquals(day(2), kept.pickupDate)
        assertEquals(PaymentMethodType.VIRTUAL_ACCOUNT, kept.paymentMethod)
        // The Indonesian item's store is not in the cart's country, so the pickup city goes.
        assertNull(kept.cityName)
    }
}
