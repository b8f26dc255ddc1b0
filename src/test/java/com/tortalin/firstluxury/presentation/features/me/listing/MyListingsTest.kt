/*
 * Drives the seller's listing screens from MyListingActivity, launched directly, and checks both
 * the screens and the server's records of offers, price changes and withdrawals. openMyListings
 * signs the seller in and runs the brand and country loads before launch, so the screens find that
 * data ready. item reads the seller's item straight from the server, to set up data or to check it
 * after an action. inRowOf climbs from a text to the nearest parent that also shows a button's
 * text, and findText searches a view tree depth first; together they pick one row's button when
 * several rows carry the same label. back presses back and waits for the app to settle before the
 * next step.
 */
package com.tortalin.firstluxury.presentation.features.me.listing

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.database.AuthTokenStore
import app.domain.interactor.ResultUseCase.NoParams
import app.usecase.BrandUseCase
import b2.LoadCountriesUseCase
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.presentation.features.item.consignment_item.ConsignmentItemDetailsActivity
import com.tortalin.firstluxury.presentation.features.price_change.PriceChangeRequestActivity
import com.tortalin.firstluxury.presentation.features.withdraw.WithDrawActivity
import com.tortalin.firstluxury.presentation.features.withdraw.WithDrawUnavailableActivity
import formatting.PriceFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppDriver
import testsupport.StandInServerRule
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Jobs 20 to 23 against the stand-in server: the seller's listings by status and a listing's
 * details, answering offers, a price change request, a withdrawal (and the screen for an item not
 * yet withdrawable). Each starts with the seller signed in and the start-up data and profile loaded,
 * as sign-in, the splash and the me tab leave them, and opens My listings as the me tab does.
 */
@RunWith(RobolectricTestRunner::class)
class MyListingsTest {
    @get:Rule
    val standIn = StandInServerRule()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The arguments are spread into getString so format strings such as the consignment number can
     * be filled.
     */
    private fun string(id: Int, vararg args: Any) = app.getString(id, *args)

    private fun openMyListings(): AppDriver {
        standIn.signIn("seller@example.com")
        // runBlocking waits for every coroutine started in its scope, and both loads are given
        // that scope, so launch starts only after both have finished.
        runBlocking {
            GlobalContext.get().get<BrandUseCase>().invoke(this, NoParams())
            GlobalContext.get().get<LoadCountriesUseCase>().invoke(this, LoadCountriesUseCase.ForceLoadParam())
        }
        // Launching MyListingActivity by intent skips the me tab, which is why the loads above
        // stand in for what the splash and tab would have done.
        return AppDriver().launch(Intent(app, MyListingActivity::class.java))
    }

    /** The item of the seller's consigned item with this model. */
    private fun item(model: String) = standIn.server.edit {
        val seller = users.first { it.email == "seller@example.com" }
        items.values.first { it.c.model == model && it.sellerId == seller.id }
    }

    /**
     * 10200.0 becomes S$10,200.00, matching the form ListingRulesTest checks for 8000.0.
     */
    private fun sgd(amount: Double) = PriceFormatter.format("S$", amount)

    /** The button showing [button] in the row (the nearest parent) that shows [text]. */
    private fun AppDriver.inRowOf(text: String, button: String): View {
        // Starts one level above the matched text because the text view itself cannot contain the
        // button.
        var row = waitFor(text).parent as ViewGroup
        // Stops at the first parent that contains the button, so among rows that all show Reject
        // it returns the one holding this text; if no parent has it, the cast fails once the climb
        // leaves the view tree and the test errors.
        while (row.findText(button) == null) row = row.parent as ViewGroup
        // The loop ends only when findText returned a view, so !! holds here.
        return row.findText(button)!!
    }

    private fun AppDriver.back() {
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        settle()
    }

    /**
     * Only an exact match of the whole text counts, and the first match in child order wins.
     */
    private fun View.findText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    @Test
    fun listingsByStatusOpenTheirDetails() {
        val driver = openMyListings()
        driver.waitFor("Classic Tote 30")
        assertNotNull(driver.find("Diver 40"))
        // Sold items leave the published tab for their own screen.
        assertNull(driver.find("Bangle 17"))
        driver.waitFor(string(R.string.listing_sold_items))
        assertNotNull(driver.inRowOf("Classic Tote 30", string(R.string.listing_view_offers)))

        driver.click(string(R.string.pending))
        driver.waitFor("Loafers 38")
        driver.click(string(R.string.rejected))
        driver.waitFor("Scarf 90")
        assertNotNull(driver.find("The photos do not show the item clearly"))

        driver.click(string(R.string.published))
        driver.click("Classic Tote 30")
        assertTrue(driver.activity is ConsignmentItemDetailsActivity)
        // The consignment the item came in with follows the item's details.
        driver.activity.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(1)
        val consignment = item("Classic Tote 30").c.consignmentId
        // The consignment number is padded to six digits: consignment 42 is written C000042.
        driver.waitFor(string(R.string.listing_consignment_number, "C%06d".format(consignment)))
        listOf(R.string.listing_view_offers, R.string.listing_change_price, R.string.listing_withdraw)
            .forEach { assertNotNull(driver.find(string(it))) }
        // Prices show with the consignment fee.
        assertNotNull(driver.find(sgd(item("Classic Tote 30").sellingPrice)))
        driver.click(string(R.string.listing_help))
        driver.assertChat("6500000003", "C%06d".format(consignment), "Classic Tote 30")
    }

    @Test
    fun acceptingOneOfferAndRejectingAnotherReachTheServer() {
        val tote = item("Classic Tote 30")
        // A second offer, 10200.0 from the store account, sits beside the buyer's 10000.0 offer,
        // giving two offers on the tote.
        val storeOffer = standIn.server.edit { makeOffer(users.first { it.email == "store@example.com" }, tote.id, 10200.0, "SGD") }
        val driver = openMyListings()
        driver.click(driver.inRowOf("Classic Tote 30", string(R.string.listing_view_offers)))
        assertTrue(driver.activity is ListingOfferActivity)
        // Quantity 2 picks the plural form for two, and "2" fills its format argument.
        driver.waitFor(app.resources.getQuantityString(R.plurals.offers, 2, "2"))
        // The newest offer is listed last, below the item.
        driver.activity.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(2)

        // A rotation with either dialog open rebuilds it with its offer, and its answer still goes.
        driver.click(driver.inRowOf(sgd(10200.0), string(R.string.listing_reject))).recreate()
        driver.click(string(R.string.listing_reject))
        driver.click(driver.inRowOf(sgd(10000.0), string(R.string.listing_accept))).recreate()
        driver.click(string(R.string.listing_accept))

        standIn.server.edit {
            val buyer = users.first { it.email == "buyer@example.com" }
            // The store's offer and the buyer's are told apart by id and by buyer, since both are
            // on the same item.
            assertEquals("rejected", offers.first { it.id == storeOffer.id }.status)
            assertEquals("accepted", offers.first { it.itemId == tote.id && it.buyerId == buyer.id }.status)
            // An accepted offer reserves the item for its buyer.
            assertEquals(buyer.id, items.getValue(tote.id).reservedFor)
        }
        // Answered offers can't be answered again: their rows lose Accept and Reject.
        driver.settle { driver.find(string(R.string.listing_accept)) == null }
        assertNull(driver.find(string(R.string.listing_reject)))
    }

    @Test
    fun aPriceChangeRequestIsRecorded() {
        val driver = openMyListings()
        driver.click("Classic Tote 30")
        driver.click(string(R.string.listing_change_price))
        assertTrue(driver.activity is PriceChangeRequestActivity)
        // Waits until S$9,000.00 shows, then writes 8500 into the take-back input.
        driver.waitFor(sgd(9000.0))
        driver.activity.findViewById<EditText>(R.id.takeBackInput).setText("8500")
        driver.click(string(R.string.listing_submit_price_change))

        val tote = item("Classic Tote 30")
        standIn.server.edit {
            // single throws unless exactly one price change exists for the tote.
            val change = priceChanges.single { it.itemId == tote.id }
            assertEquals("REQUESTED", change.status)
            // A delta of 0.0 demands the exact value 8500.0.
            assertEquals(8500.0, change.takeBack, 0.0)
        }
        assertTrue(driver.activity is ConsignmentItemDetailsActivity)
    }

    @Test
    fun anItemPastTheWithdrawTimeIsWithdrawnAndAnotherIsNotYet() {
        val driver = openMyListings()
        driver.click("Classic Tote 30")
        driver.click(string(R.string.listing_withdraw))
        assertTrue(driver.activity is WithDrawUnavailableActivity)
        // Adds 90 days to the tote's publishedAt, in the device's calendar, to get the date the
        // screen should print.
        val from = Calendar.getInstance().apply {
            timeInMillis = item("Classic Tote 30").publishedAt
            add(Calendar.DAY_OF_MONTH, 90)
        }
        assertNotNull(driver.screen().lines().firstOrNull {
            // Only the text before the first full stop must start a screen line: a formatted
            // string "A. B" is found by any line starting with "A".
            it.startsWith(string(R.string.contact_finance_after, SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH).format(from.time)).substringBefore("."))
        })
        // Two backs leave the unavailable screen and the details, back to My listings.
        repeat(2) { driver.back() }

        driver.click("Diver 40")
        driver.click(string(R.string.listing_withdraw))
        assertTrue(driver.activity is WithDrawActivity)
        // The country sheet outlives a rotation, and the country picked on it is taken.
        driver.click("Singapore").recreate().click("Malaysia")
        // The row now shows Malaysia; reopening it and picking Singapore returns to the country
        // the pickup below is booked in.
        driver.click("Malaysia").click("Singapore")
        driver.click(string(R.string.withdraw_option_self_pickup))
        // Choosing self-pickup alone leaves submit disabled until a slot is picked.
        assertEquals(false, driver.find(string(R.string.withdraw_submit))!!.isEnabled)
        driver.click(R.id.optionButton)
        // Three days ahead, so the slot list offers that day; its label joins the formatted day
        // with the 10:00 - 13:00 slot.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 3) }.time
        driver.click("${SimpleDateFormat("EEE d MMM yyyy", Locale.ENGLISH).format(day)}, 10:00 - 13:00")
        driver.click(string(R.string.withdraw_submit))
        driver.click(string(R.string.okay_string))

        val withdrawal = item("Diver 40").withdrawal
        assertNotNull(withdrawal)
        assertEquals("pickup", withdrawal!!.method)
        // The same day is expected stored in yyyy-MM-dd form, and the slot by its start time
        // below.
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day), withdrawal.date)
        assertEquals("10:00", withdrawal.from)
        assertTrue(driver.activity is ConsignmentItemDetailsActivity)
        driver.assertChat("6500000001", "Diver 40", item("Diver 40").c.sku)
    }

    @Test
    fun aWithdrawalTheServerRefusesShowsItsMessageAndStays() {
        val driver = openMyListings()
        // The app holds a shorter withdraw time than the server keeps.
        AuthTokenStore(app).setWithdrawTime(0)
        driver.click("Classic Tote 30")
        driver.click(string(R.string.listing_withdraw))
        assertTrue(driver.activity is WithDrawActivity)
        driver.waitFor("Singapore")
        driver.click(string(R.string.withdraw_option_self_pickup))
        driver.click(R.id.optionButton)
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 3) }.time
        driver.click("${SimpleDateFormat("EEE d MMM yyyy", Locale.ENGLISH).format(day)}, 14:00 - 18:00")
        driver.click(string(R.string.withdraw_submit))
        driver.click(string(R.string.okay_string))

        // The server's refusal text is shown, and the app stays on WithDrawActivity with no
        // withdrawal recorded.
        driver.waitFor("The item cannot be withdrawn yet")
        assertTrue(driver.activity is WithDrawActivity)
        assertNull(item("Classic Tote 30").withdrawal)
    }
}
