/*
 * Checks that CartItemModel.getPrice returns the deal price only while the current time is inside
 * the deal's window, with a deal that has no start and no end counting as running. Otherwise it
 * returns the selling price of 1000.
 */
package com.tortalin.firstluxury.domain.model

import org.junit.Assert.assertEquals
import org.junit.Test

class CartItemModelTest {

    private fun item(deal: DealModel?) = CartItemModel(
        id = 1, cartId = 2, inventoryId = 3, unavailable = false, createdAt = "2026-01-01",
        paymentExpireAt = null, model = "Speedy 30", categoryTitle = "Bags", brand = "Brand",
        assetUrl = null, sellingPrice = 1000.0, isUpdatedPrice = false, offerId = null,
        offerPrice = null, deal = deal, currency = "SGD", location = null
    )

    @Test
    fun theDealPriceCountsOnlyWhileTheDealRuns() {
        val now = System.currentTimeMillis()
        assertEquals(800.0, item(DealModel(1, 3, 800.0, now - 60_000, now + 60_000)).getPrice(), 0.0)
        assertEquals(800.0, item(DealModel(1, 3, 800.0, null, null)).getPrice(), 0.0)
        // This window ended a minute ago, so the price falls back to 1000.
        assertEquals(1000.0, item(DealModel(1, 3, 800.0, now - 120_000, now - 60_000)).getPrice(), 0.0)
        // This window starts in a minute and hasn't begun, so the price is 1000 again.
        assertEquals(1000.0, item(DealModel(1, 3, 800.0, now + 60_000, now + 120_000)).getPrice(), 0.0)
        assertEquals(1000.0, item(null).getPrice(), 0.0)
    }
}
