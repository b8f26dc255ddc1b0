/*
 * Checks how OrderStatus.fromServerData combines the order status with its packing state: paid and
 * packed gives PENDING_DELIVERY, shipped ignores packing, and an unmatched status gives UNKNOWN.
 */
package com.tortalin.firstluxury.domain.model

import org.junit.Assert.assertEquals
import org.junit.Test

class OrderStatusTest {

    @Test
    fun aPaidOrderIsPendingDeliveryOnceItIsPacked() {
        assertEquals(OrderStatus.PENDING_DELIVERY, OrderStatus.fromServerData("paid", "packed"))
        assertEquals(OrderStatus.PAID, OrderStatus.fromServerData("paid", null))
        assertEquals(OrderStatus.SHIPPED, OrderStatus.fromServerData("shipped", "packed"))
        assertEquals(OrderStatus.UNKNOWN, OrderStatus.fromServerData("refunded", null))
    }
}
