package com.tortalin.firstluxury.presentation.features.item

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.ui.utils.CurrencyRegistry
import app.util.toCurrencySymbol
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.presentation.features.MainActivity
import com.tortalin.firstluxury.presentation.features.item.gallery.GalleryActivity
import com.tortalin.firstluxury.presentation.features.item.published.PublishItemDetailsActivity
import com.tortalin.firstluxury.presentation.features.welcome.WelcomeActivity
import formatting.PriceFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.Deal
import standin.conv
import standin.now
import testsupport.AppDriver
import testsupport.StandInServerRule

/** Jobs 12, 13, 17 and 18: an item's details, add to cart, make an offer, book a viewing. */
@RunWith(RobolectricTestRunner::class)
class ItemJobsTest {
    @get:Rule
    val standIn = StandInServerRule()

    /**
     * Used only to resolve string resources, so expected texts match what the screens render.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun string(id: Int, vararg args: Any) = app.getString(id, *args)

    /** An item on sale to the buyer, in Singapore, not in the buyer's cart, without a deal. */
    private fun itemForBuyer(minOffer: Double? = null) = standIn.server.edit {
        val buyer = userByEmail("buyer@example.com")!!
        // Items already in the cart are left out, so adding one grows the cart by exactly one
        // line.
        val inCart = cart(buyer).lines.map { it.itemId }
        // first throws if no item meets every condition, so the test fails before any screen
        // opens.
        val item = items.values.first {
            // SG and SGD keep the expected offer currency fixed. Having no offer and no
            // appointment lets offers.single and appointments.single find only what the test
            // creates. Having no deal keeps the shown price at the selling price unless a test
            // sets a deal itself.
            it.store.countryCode == "SG" && it.currency == "SGD" && it.sellerId != buyer.id &&
                it.availableTo(buyer.id, now()) && it.id !in inCart && it.deal == null &&
                offers.none { o -> o.itemId == it.id } && appointments.none { a -> a.itemId == it.id }
        }
        // With the default null both fields are cleared; minOffer = 1000.0 sets the flag to true
        // and the minimum to 1000.0.
        item.c.isMinOffer = minOffer != null
        item.c.minOffer = minOffer
        item
    }

    /** The item's details, opened from a shared link (the app's start hands it on). */
    private fun openShared(id: Long): AppDriver {
        // The link carries the item's id as its inventory_id parameter; the app's start screen is
        // what receives it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.store.example/applinks/share?inventory_id=$id"))
        val driver = AppDriver().launch(link)
        // The launch first shows the start screen, so settle until the details screen is on top.
        driver.settle { driver.activity is PublishItemDetailsActivity }
        return driver
    }

    /**
     * The cast throws if another screen is on top, so call it only after settling on the details.
     */
    private fun details(driver: AppDriver) = driver.activity as PublishItemDetailsActivity

    /** Settles until the view [id] shows, and returns it. */
    private fun AppDriver.waitForView(id: Int): View {
        settle { find(id) != null }
        return find(id)!!
    }

    @Test
    fun anItemPickedOnTheShopTabShowsItsDetailsGalleryAndShippingRates() {
        // No sign-in here; the shop tab is reached from a plain launch.
        val driver = AppDriver().launch()
        driver.waitFor("Deals")
        driver.click(R.id.item_button)
        driver.settle { driver.activity is PublishItemDetailsActivity }
        // The view model's id tells which item the button opened, so every expectation comes from
        // the server's record of that item.
        val id = details(driver).viewModel.inventoryId
        val item = standIn.server.edit { items.getValue(id) }
        driver.waitFor(item.c.model)
        driver.waitFor(item.c.brand)
        driver.waitFor("SKU#: ${item.c.sku}")
        // The price is the server's, in the chosen currency.
        val currency = CurrencyRegistry.selectedCurrency.code
        // An active deal's price wins over the selling price, and either is converted from the
        // item's currency to the selected one. For example, a 50 deal on a 100 item is expected as
        // conv(50, item currency, selected).
        val price = conv(item.dealAt(now())?.price ?: item.sellingPrice, item.currency, currency)
        val shown = details(driver).binding.itemInfoView.binding.tvPrice.text.toString()
        // contains is used because the price view can hold more than the price; the message
        // argument prints the shown text if the check fails.
        assertTrue(shown, shown.contains(PriceFormatter.format(currency.toCurrencySymbol(), price)))

        // The photos open in the gallery.
        driver.click(R.id.imgGallery)
        driver.settle { driver.activity is GalleryActivity }
        // Assets of type 2 are not counted, and the result is the total the gallery's counter
        // should show.
        val photos = standIn.server.edit { item.c.assets.count { it.type != 2 } }
        // The gallery opens on the first photo.
        driver.waitFor("1 / $photos")
        driver.activity.onBackPressed()
        driver.settle { driver.activity is PublishItemDetailsActivity }

        // The shipping rates (the local ones the details ask for).
        driver.click(string(R.string.item_shipping_rates))
        driver.waitFor(string(R.string.label_local_shipping))
        driver.waitForView(R.id.tvRegion)
    }

    @Test
    fun addToCartPutsTheItemInTheCartAndTheCartTabCountsIt() {
        standIn.signIn("buyer@example.com")
        val item = itemForBuyer()
        val driver = openShared(item.id)
        driver.waitFor(item.c.model)
        // Read before adding, so the cart tab's subtitle can be expected at before + 1.
        val before = standIn.server.edit { cart(userByEmail("buyer@example.com")!!).lines.size }

        driver.click(string(R.string.item_add_to_cart))
        driver.waitFor(string(R.string.go_to_cart))
        assertTrue(standIn.server.edit { cart(userByEmail("buyer@example.com")!!).lines.any { it.itemId == item.id } })

        driver.click(R.id.cartButton)
        driver.settle { driver.activity is MainActivity }
        driver.waitFor(string(R.string.cart_subtitle, (before + 1).toString()))
    }

    @Test
    fun anOfferAtTheMinimumIsSentAndOneBelowIsRefused() {
        standIn.signIn("buyer@example.com")
        val item = itemForBuyer(minOffer = 1000.0)
        // The !! fails the test if the server gives no minimum even though one was set.
        val minimum = standIn.server.edit { item.minOfferWithFee!! }
        val driver = openShared(item.id)
        driver.waitFor(item.c.model)

        driver.click(string(R.string.item_make_offer))
        // The open sheet outlives a rotation and still sends the offer.
        driver.waitForView(R.id.etOfferPrice)
        driver.recreate()
        // The view is found again because the rotation replaced the activity and its views.
        val input = driver.waitForView(R.id.etOfferPrice) as EditText
        // Ten below the minimum, typed as a whole number: a minimum of 1300.0 becomes "1290".
        input.setText((minimum - 10).toLong().toString())
        driver.settle()
        driver.waitFor(string(R.string.error_approximate_price_more_than_min_offer))
        assertFalse(driver.find(R.id.btnSubmit)!!.isEnabled)

        input.setText(minimum.toLong().toString())
        driver.settle()
        assertTrue(driver.find(R.id.btnSubmit)!!.isEnabled)
        driver.click(R.id.btnSubmit)
        // The offer is sent only after this confirmation.
        driver.click(string(R.string.action_menu_ok))
        // single fails on zero offers or on more than one; itemForBuyer left none for this item.
        val offer = standIn.server.edit { offers.single { it.itemId == item.id } }
        // The typed text was a whole number, so the stored price must equal the truncated minimum
        // exactly (delta 0).
        assertEquals(minimum.toLong().toDouble(), offer.price, 0.0)
        assertEquals("SGD", offer.currency)
        // The pending offer shows on the item, with its price.
        driver.waitFor(string(R.string.home_price, PriceFormatter.format("SGD".toCurrencySymbol(), offer.price)))
    }

    @Test
    fun aGuestCannotMakeAnOfferAndIsSentToTheWelcomeScreen() {
        // No sign-in, so the offer is attempted without an account.
        val item = itemForBuyer(minOffer = 1000.0)
        val driver = openShared(item.id)
        driver.waitFor(item.c.model)
        driver.click(string(R.string.item_make_offer))
        driver.settle { driver.activity is WelcomeActivity }
        assertTrue(standIn.server.edit { offers.none { it.itemId == item.id } })
    }

    @Test
    fun aBookedViewingShowsOnTheItemWithItsDetails() {
        standIn.signIn("buyer@example.com")
        val item = itemForBuyer()
        val driver = openShared(item.id)
        driver.waitFor(item.c.model)

        driver.click(R.id.appointmentButton)
        driver.click(R.id.tvDate)
        // OK accepts the date the picker opens on.
        driver.click("OK")
        driver.click(R.id.tvTimeSlot)
        driver.click("10:00 - 12:00")
        driver.click(string(R.string.item_submit))

        val booked = standIn.server.edit { appointments.single { it.itemId == item.id } }
        assertEquals("10:00" to "12:00", booked.from to booked.to)
        val row = driver.waitForView(R.id.tvUpComingViewAppointment) as TextView
        // startsWith allows more text after the slot in the row.
        assertTrue(row.text.toString().startsWith("Viewing booked: 10:00 - 12:00"))

        driver.click(R.id.ctUpComingViewAppointment)
        driver.waitFor(string(R.string.appointment_time_range, "10:00", "12:00"))
        driver.waitFor(string(R.string.item_whatsapp_store))
    }

    @Test
    fun whenTheDealEndsTheItemShowsItsPriceAfterTheDeal() {
        val item = itemForBuyer()
        // The deal is at half the selling price. It started a minute ago and ends three seconds
        // after now, so it is active when the details open.
        standIn.server.edit { item.deal = Deal(item.id, item.sellingPrice / 2, now() - 60_000, now() + 3_000) }
        val driver = openShared(item.id)
        driver.waitFor(item.c.model)
        // Formatting with an empty argument gives the label without its time, which matches as a
        // substring while the countdown shows.
        driver.settle { driver.screen().contains(string(R.string.txt_deal_ends, "")) }
        // After the end the item is loaded again: the countdown goes and the full price shows.
        driver.settle { !driver.screen().contains(string(R.string.txt_deal_ends, "")) }
        val currency = CurrencyRegistry.selectedCurrency.code
        val price = PriceFormatter.format(currency.toCurrencySymbol(), conv(item.sellingPrice, item.currency, currency))
        // After the deal ends, the full selling price is expected, converted the same way as at
        // 306.
        driver.settle { details(driver).binding.itemInfoView.binding.tvPrice.text.toString() == price }
    }
}
