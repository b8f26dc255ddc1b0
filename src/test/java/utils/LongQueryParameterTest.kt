/*
 * Checks the Uri extension getLongQueryParameter, run under Robolectric with a plain Application
 * instead of the app's own.
 */
package utils

import android.app.Application
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LongQueryParameterTest {
    /** The app starts Koin each test; the next test's app starts it again. */
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()


    @Test
    fun deepLinkIdIsReadOnlyWhenItIsAWholeNumber() {
        // order_id reads as 42; user_id is not a number and inventory_id is absent, so both give
        // null.
        val uri = Uri.parse("https://app.store.example/applinks/order?order_id=42&user_id=abc")
        assertEquals(42L, uri.getLongQueryParameter("order_id"))
        assertNull(uri.getLongQueryParameter("user_id"))
        assertNull(uri.getLongQueryParameter("inventory_id"))
    }
}
