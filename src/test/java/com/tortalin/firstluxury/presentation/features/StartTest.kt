package com.tortalin.firstluxury.presentation.features

import android.Manifest.permission.POST_NOTIFICATIONS
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.presentation.features.me.purchase.MyPurchaseActivity
import com.tortalin.firstluxury.presentation.features.splash.SplashActivity
import com.tortalin.firstluxury.presentation.features.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.now
import testsupport.AppDriver
import testsupport.StandInServerRule

/** Jobs 1 and 7: from the launcher to the main screen's shop tab, and what the start rests on. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val standIn = StandInServerRule()

    private val app = RuntimeEnvironment.getApplication()

    private fun string(id: Int, vararg args: Any) = app.getString(id, *args)

    /** True once the splash has asked for MainActivity, before MainActivity is made. */
    private fun mainIsAskedFor() =
        shadowOf(app).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name

    @Test
    fun guestReachesTheShopTabWithTheServersHomeSections() {
        val driver = AppDriver().launch()
        driver.waitFor("Deals")
        assertTrue(driver.activity is MainActivity)
        listOf(R.string.main_tab_shop, R.string.main_tab_cart, R.string.main_tab_consign, R.string.main_tab_me)
            .forEach { assertNotNull(driver.find(string(it))) }
        // The deals section's items count down to their ends.
        driver.settle { driver.screen().contains(string(R.string.txt_deal_ends, "")) }
        // The server's sections follow; the last one shows once the list is scrolled to its end.
        val list = driver.activity.findViewById<RecyclerView>(R.id.shop_recycler)
        list.scrollToPosition(list.adapter!!.itemCount - 4)
        driver.waitFor("Hermès")
        assertNull(driver.find(string(R.string.shop_pending_payment_single)))
    }

    @Test
    fun theNetworkErrorViewShowsWhenTheServerIsDownAndRetryReachesTheTabs() {
        val driver = AppDriver().launch(done = ::mainIsAskedFor)
        standIn.server.down = true
        driver.waitFor(string(R.string.network_error_message))
        assertNull(driver.find(string(R.string.main_tab_shop)))

        standIn.server.down = false
        driver.click(string(R.string.main_retry))
        driver.waitFor("Deals")
        assertNull(driver.find(string(R.string.network_error_message)))
    }

    @Test
    fun withoutTheStartUpDataTheSplashStaysWithItsMessage() {
        standIn.server.down = true
        val driver = AppDriver().launch()
        driver.waitFor(string(R.string.startup_error_message))
        assertTrue(driver.activity is SplashActivity)
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun aGuestSentToAnotherTabGoesToTheWelcomeScreen() {
        // The launch intent's extras reach MainActivity, whose SELECT_TAB picks the cart tab.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .putExtra("SELECT_TAB", "SELECTED_CART")
        val driver = AppDriver().launch(launch)
        driver.settle { driver.activity is WelcomeActivity }
    }

    @Test
    fun theNotificationPermissionIsAskedForOnceAWeek() {
        standIn.signIn("buyer@example.com")
        val driver = AppDriver().launch()
        driver.waitFor("Deals")
        val asked = shadowOf(driver.activity).lastRequestedPermission
        assertEquals(listOf(POST_NOTIFICATIONS), asked?.requestedPermissions?.toList())

        // Started again within the week, the app does not ask again.
        val again = AppDriver().launch()
        again.waitFor("Deals")
        assertNull(shadowOf(again.activity).lastRequestedPermission)
    }

    /** The buyer orders an item on sale in Singapore, to pay by bank transfer. */
    private fun orderByBankTransfer() = standIn.server.edit {
        val buyer = userByEmail("buyer@example.com")!!
        val item = items.values.first { it.store.countryCode == "SG" && it.sellerId != buyer.id && it.availableTo(buyer.id, now()) }
        addToCart(buyer, item.id)
        checkout(buyer, listOf(item.id), "SGD", "SG", null, "pickup", "transfer")
    }

    @Test
    fun pendingBankTransfersShowOnTheShopTab() {
        standIn.signIn("buyer@example.com")
        orderByBankTransfer()
        val driver = AppDriver().launch()
        driver.waitFor(string(R.string.shop_pending_payment_single))
        // The order has a day to be paid: the banner counts the minutes down.
        val label = driver.activity.findViewById<TextView>(R.id.label_text_view).text.toString()
        assertTrue(label, (1438..1439).any { label == string(R.string.shop_pending_payment, "$it min") })

        // Scrolling the list slides the store selector out of sight; it comes back when the scroll stops.
        val selector = driver.activity.findViewById<View>(R.id.select_store)
        val list = driver.activity.findViewById<View>(R.id.shop_recycler)
        list.startNestedScroll(View.SCROLL_AXIS_VERTICAL)
        list.dispatchNestedPreScroll(0, 50, IntArray(2), null)
        assertTrue(driver.settle().let { selector.translationY } > 0f)
        list.stopNestedScroll()
        assertEquals(0f, driver.settle().let { selector.translationY })

        // Tapping the card opens the purchases over the Me tab, with the unpaid order listed.
        val main = driver.activity as MainActivity
        driver.click(R.id.cv_pending_payment)
        assertEquals(R.id.navigation_me, main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId)
        assertTrue(driver.activity is MyPurchaseActivity)
        driver.waitFor(standIn.server.edit { orders.last().receipt })

        // With a second order the banner counts the orders instead.
        orderByBankTransfer()
        AppDriver().launch().waitFor(string(R.string.pending_payment_text_plural, "2"))
    }

    @Test
    fun anExpiredUserSessionAsksToSignInAgain() {
        standIn.signIn("buyer@example.com")
        // The server forgets the session: neither token works any more.
        standIn.server.edit { sessions.clear() }
        val driver = AppDriver().launch()
        driver.click(string(R.string.main_session_expired_button))
        driver.settle { driver.activity is WelcomeActivity }
    }
}
