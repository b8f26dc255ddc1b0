/*
 * Signs the buyer in before each test, then plays Firebase's part by calling MessagingService
 * directly with a data message carrying a deep link. The notification it posts is read back
 * through Robolectric's NotificationManager shadow, and its content intent is launched through
 * AppDriver, as a tap would, to check which screen opens and with which id. A last test checks
 * that a new token is registered on the server for the signed-in user.
 */
package com.tortalin.firstluxury.presentation.services

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.presentation.features.MainActivity
import com.tortalin.firstluxury.presentation.features.item.published.PublishItemDetailsActivity
import com.tortalin.firstluxury.presentation.features.item.consignment_item.ConsignmentItemDetailsActivity
import com.tortalin.firstluxury.presentation.features.me.purchase.ReceiptActivity
import com.tortalin.firstluxury.presentation.features.search.SearchResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppDriver
import testsupport.StandInServerRule

/** Job 25: Firebase hands the app a message; its notification opens the screen the link names. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule
    val standIn = StandInServerRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The signed-in buyer's id on the server, put into links as user_id.
     */
    private var me = 0L
    /**
     * Counts messages sent; each message's id is this number, and the posted notification is
     * looked up under it.
     */
    private var sent = 0

    @Before
    fun signIn() {
        standIn.signIn("buyer@example.com")
        me = standIn.server.edit { userByEmail("buyer@example.com")!!.id }
        // Granted so the service is allowed to post notifications.
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
    }

    /** Firebase's part: the message reaches the service, which posts its notification. */
    private fun notificationFor(deepLink: String): Intent {
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("app").setData(
                mapOf("id" to "${++sent}", "title" to "News", "body" to deepLink, "deep_link" to deepLink, "img_url" to "")
            ).build()
        )
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(sent)
        // The intent the notification's PendingIntent would fire on a tap.
        return shadowOf(posted.contentIntent).savedIntent
    }

    @Test
    fun eachKindOfMessageOpensItsScreenWithItsItem() {
        // Any item the server holds serves as the linked item.
        val item = standIn.server.edit { items.values.first().id }
        val driver = AppDriver().launch()
        driver.settle { driver.activity is MainActivity }
        // A deals link is expected to open the search results.
        driver.launch(notificationFor("app://deals"))
        driver.settle { driver.activity is SearchResultActivity }
        val links = listOf(
            "app://share?inventory_id=$item" to Triple(PublishItemDetailsActivity::class.java, "ITEM_ID", item),
            // My offers, my purchases and my listings open on their tab and go on to the item.
            "app://rejected_offer?user_id=$me&inventory_id=$item" to Triple(PublishItemDetailsActivity::class.java, "ITEM_ID", item),
            "app://received_purchase?user_id=$me&order_id=33" to Triple(ReceiptActivity::class.java, "order_id", 33L),
            "app://published_item?user_id=$me&consignment_item_id=32" to Triple(ConsignmentItemDetailsActivity::class.java, "CONSIGNMENT_ITEM_ID", 32L),
        )
        // Each link must open its screen carrying the id under the named extra; the link is the
        // assertion's message, and -1 stands for a missing extra.
        for ((link, expected) in links) {
            driver.launch(notificationFor(link))
            driver.settle { expected.first.isInstance(driver.activity) }
            assertEquals(link, expected.third, driver.activity.intent.getLongExtra(expected.second, -1))
        }
    }

    @Test
    fun aLinkForAnotherUserOpensNothing() {
        // The link names a user id one above the signed-in one.
        val driver = AppDriver().launch(notificationFor("app://sold_item?user_id=${me + 1}&consignment_item_id=31"))
        driver.waitFor(app.getString(R.string.main_other_account_title))
        assertTrue(driver.activity is MainActivity)
    }

    @Test
    fun aNewTokenIsRegisteredWithTheServer() {
        // The token arrives before any screen is launched; the test then waits until the server
        // has a device under it.
        Robolectric.buildService(MessagingService::class.java).create().get().onNewToken("token-2")
        val driver = AppDriver().launch()
        driver.settle { standIn.server.edit { devices["token-2"] } != null }
        assertEquals(me, standIn.server.edit { devices["token-2"]!!.userId })
    }
}
