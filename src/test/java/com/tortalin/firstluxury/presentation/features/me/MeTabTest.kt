/*
 * Drives the app through the me tab under Robolectric, signed in, and checks both the screen
 * reached and the records the server keeps. Most tests start through meTab, which signs in before
 * launching, opens the me tab and waits for My purchases to show. Assertions read and look up
 * server data through server.edit, so a saved edit, a log-out, a deletion or a receipt is checked
 * where it is stored, not only on screen. The last test skips the me tab and walks from about us
 * through the FAQ's linked answers to the privacy policy page. JUnit 4 builds the class anew for
 * each test, so each test gets its own rule instance.
 */
package com.tortalin.firstluxury.presentation.features.me

import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.database.AuthTokenStore
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.presentation.features.MainActivity
import com.tortalin.firstluxury.presentation.features.aboutUs.AboutUsActivity
import com.tortalin.firstluxury.presentation.features.aboutUs.FAQActivity
import com.tortalin.firstluxury.presentation.features.me.listing.SoldItemActivity
import com.tortalin.firstluxury.presentation.features.me.offer.MyOfferActivity
import com.tortalin.firstluxury.presentation.features.me.purchase.ReceiptActivity
import com.tortalin.firstluxury.presentation.features.me.settings.EditAccountActivity
import com.tortalin.firstluxury.presentation.features.me.settings.SettingsActivity
import com.tortalin.firstluxury.presentation.features.privacy_policy.PrivacyPolicyActivity
import com.tortalin.firstluxury.presentation.features.timeline.TimeLineActivity
import com.tortalin.firstluxury.presentation.features.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ApiError
import testsupport.AppDriver
import testsupport.StandInServerRule

/**
 * Jobs 24, 26 and 27 from the app's start, signed in, on the me tab: sold items, my offers, my
 * purchases with a receipt and its timeline; settings (edit the account, log out, delete it); about
 * us, the FAQ and the privacy policy.
 */
@RunWith(RobolectricTestRunner::class)
class MeTabTest {
    /**
     * The annotation targets the getter because JUnit 4 looks for a public rule field or method,
     * and a Kotlin property's backing field is private; without get: the rule would not be
     * applied.
     */
    @get:Rule
    val standIn = StandInServerRule()
    /**
     * Read from the rule once, when the test instance is built; every server lookup below goes
     * through its edit block.
     */
    private val server = standIn.server
    private val app = RuntimeEnvironment.getApplication()

    private fun string(id: Int) = app.getString(id)

    /** The app from its start, on the me tab. */
    private fun meTab(email: String): AppDriver {
        // Signed in before the launch, so the app starts already holding that account's session.
        standIn.signIn(email)
        val driver = AppDriver().launch()
        driver.click(string(R.string.main_tab_me))
        // My purchases is the marker that the me tab has drawn its signed-in content, so callers
        // can click its rows right away.
        driver.waitFor(string(R.string.my_purchases))
        return driver
    }

    /**
     * first throws NoSuchElementException when no user has this email, so a typo in a test fails
     * loudly here.
     */
    private fun user(email: String) = server.edit { users.first { it.email == email } }

    @Test
    fun aSellerSeesTheItemsTheySold() {
        val driver = meTab("seller@example.com")
        // Sold items are reached through My listing, the same route a seller takes on screen.
        driver.click(string(R.string.my_listing))
        driver.click(string(R.string.listing_view_sold_items))
        driver.waitFor("Bangle 17")
        assertTrue(driver.activity is SoldItemActivity)
        assertNotNull(driver.find("Cartier"))
    }

    @Test
    fun aBuyerSeesTheirOfferAndTheirPurchaseWithItsReceiptAndTimeline() {
        val driver = meTab("buyer@example.com")
        driver.click(string(R.string.my_offers))
        driver.click("Pending Offer")
        driver.waitFor("Hermès Classic Tote 30")
        assertTrue(driver.activity is MyOfferActivity)
        assertNotNull(driver.find("SGD 10,000.00"))

        (driver.activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        driver.click(string(R.string.my_purchases))
        driver.click("Shipped")
        driver.click("Cartier Bangle 17")
        // The receipt text comes from the server, so the check follows whatever the server issued;
        // single throws unless the buyer has exactly one order.
        val receipt = server.edit { orders.single { it.userId == user("buyer@example.com").id }.receipt }
        driver.waitFor(receipt)
        assertTrue(driver.activity is ReceiptActivity)

        driver.click(string(R.string.receipt_timeline))
        driver.waitFor("On its way")
        assertTrue(driver.activity is TimeLineActivity)
        assertNotNull(driver.find("Payment received"))
    }

    @Test
    fun anEditedNameCountryAndCurrencyAreSavedAndReadBack() {
        val driver = meTab("buyer@example.com")
        driver.click(string(R.string.profile_settings))
        driver.waitFor("Bea Buyer")
        driver.click(string(R.string.settings_edit_account))
        // Waits for EditAccountActivity before reading its views, so the findViewById two lines
        // down hits the edit screen and not settings.
        driver.settle { driver.activity is EditAccountActivity }
        driver.waitFor("Bea Buyer")
        // The name is set on the field directly rather than typed, and is only sent once save is
        // clicked.
        driver.activity.findViewById<EditText>(R.id.edt_name).setText("Bea Brown")
        // Each row opens its selector, and the choice shows on the row.
        driver.click("Singapore")
        // Clicking the row showing Singapore opens the country selector, and Malaysia picks from
        // it; the currency rows repeat this with SGD and HKD.
        driver.click("Malaysia")
        driver.click("SGD")
        driver.click("HKD")
        driver.waitFor("Malaysia")
        driver.waitFor("HKD")
        driver.click(string(R.string.edit_account_save))

        // Back on settings, the account is read again from the server.
        driver.waitFor("Bea Brown")
        assertTrue(driver.activity is SettingsActivity)
        val saved = user("buyer@example.com")
        // Comparing one list of three makes a failure show all three stored values together;
        // Malaysia is stored by its code, MY.
        assertEquals(listOf("Bea Brown", "MY", "HKD"), listOf(saved.name, saved.countryCode, saved.currency))
    }

    @Test
    fun theOpenCountrySelectorOutlivesARotationOfEditAccount() {
        val driver = meTab("buyer@example.com")
        driver.click(string(R.string.profile_settings))
        driver.click(string(R.string.settings_edit_account))
        driver.settle { driver.activity is EditAccountActivity }
        driver.click("Singapore")
        driver.waitFor("Malaysia")
        // recreate rebuilds the activity as a rotation would, so Malaysia showing again means the
        // open selector was restored with it.
        driver.recreate()
        driver.waitFor("Malaysia")
    }

    @Test
    fun loggingOutEndsAsAGuest() {
        val driver = meTab("buyer@example.com")
        driver.click(string(R.string.profile_settings))
        driver.click(string(R.string.settings_log_out))
        // Confirms the log-out dialog; the guest state is then checked after the app is back on
        // MainActivity.
        driver.click(string(R.string.cta_ok))
        driver.settle { driver.activity is MainActivity }
        driver.waitFor("Deals")

        val store = AuthTokenStore(app)
        assertTrue(store.isGuest)
        // With ?. the check also passes when no session matches the access token at all, not only
        // when the matching session has no user.
        assertNull(server.edit { sessions.firstOrNull { it.access == store.accessToken } }?.userId)
        // A guest's me tab asks to sign in.
        driver.click(string(R.string.main_tab_me))
        // As a guest the me tab leads to WelcomeActivity instead of the account screens.
        driver.settle { driver.activity is WelcomeActivity }
    }

    @Test
    fun aDeletedAccountCannotSignIn() {
        val driver = meTab("buyer@example.com")
        driver.click(string(R.string.profile_settings))
        driver.click(string(R.string.settings_delete_account))
        driver.click(string(R.string.cta_ok))
        driver.settle { driver.activity is MainActivity }
        driver.waitFor("Deals")

        assertTrue(user("buyer@example.com").deleted)
        assertTrue(AuthTokenStore(app).isGuest)
        // runCatching turns the login's exception into a value; if login succeeded,
        // exceptionOrNull is null and the ApiError check fails.
        val refused = runCatching { server.edit { login("buyer@example.com", "Passw0rd!") } }.exceptionOrNull()
        assertTrue(refused is ApiError)
    }

    @Test
    fun aboutUsLeadsToTheFaqAndThePrivacyPolicy() {
        // No meTab here: about us is opened from the string for the shop screen, right after
        // launch.
        standIn.signIn("buyer@example.com")
        val driver = AppDriver().launch()
        driver.click(string(R.string.shop_about_us))
        assertTrue(driver.activity is AboutUsActivity)

        driver.click(string(R.string.about_us_faq))
        driver.waitFor("Who are we?")
        assertTrue(driver.activity is FAQActivity)
        driver.click(string(R.string.faq_tab_buyers))
        driver.click("Where do I see my orders?")
        driver.waitFor(
            "Open the Me tab, then My purchases. Each order shows its receipt, its transaction ID and its timeline. " +
                "Orders sent abroad go to the courier's pick-up points."
        )
        // Each link of the open answer opens its sheet.
        fun tapLink(phrase: String, sheetTitle: Int) {
            // The answer view is looked up again on each call because the open answer changes
            // between calls.
            val answer = driver.find(R.id.faq_answer) as TextView
            // indexOf takes the first occurrence, which is how "here" and "here." can reach two
            // different links: in a text with "here" followed by a comma early and "here." later,
            // the first call hits the earlier word and the second hits the later one.
            val start = answer.text.indexOf(phrase)
            (answer.text as Spanned).getSpans(start, start + phrase.length, ClickableSpan::class.java).single().onClick(answer)
            // The sheet's title string is the proof that the tapped span opened the sheet named by
            // sheetTitle.
            driver.waitFor(string(sheetTitle))
            (driver.activity as FragmentActivity).supportFragmentManager.fragments.forEach { page ->
                page.childFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismiss() }
            }
            // Every DialogFragment held by a page's child manager is dismissed first, so the next
            // tap begins with no sheet over the answer.
            driver.settle()
        }
        tapLink(string(R.string.bought_item_points), R.string.label_overseas_shipping)
        driver.click("How do I buy an item?")
        tapLink(string(R.string.customer_create_account), R.string.label_local_shipping)
        tapLink("here", R.string.label_local_shipping)
        tapLink("here.", R.string.label_overseas_shipping)
        driver.click(string(R.string.faq_tab_sellers))
        driver.click("Can I take my item back?")
        // The sellers tab reuses a string resource as link text, so the phrase searched for is
        // whatever that resource holds.
        tapLink(string(R.string.common_delete_account), R.string.consign_rates)
        driver.click(string(R.string.faq_tab_about_us))
        driver.click("Who are we?")
        tapLink(string(R.string.bought_item_points_info), R.string.contact_title)

        (driver.activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        driver.settle { driver.activity is AboutUsActivity }
        driver.click(string(R.string.about_us_privacy_policy))
        driver.settle { driver.activity is PrivacyPolicyActivity }
        // Robolectric's WebView shadow keeps the last URL passed to it, so this reads what the
        // screen asked to load without any network.
        val page = shadowOf(driver.activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        // The path is appended with no separator, so the expected URL is right only if the base
        // URL string ends with its own slash.
        assertEquals(string(R.string.api_base_url) + "privacy-policy", page)
    }
}
