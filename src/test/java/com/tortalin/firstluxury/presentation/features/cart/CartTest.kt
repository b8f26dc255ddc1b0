/*
 * Drives the app from its launcher through the cart and checkout screens against the server run by
 * StandInServerRule, as the buyer whose cart already holds one Singapore item. The helpers read
 * the server's state inside server.edit, add house stock to the cart, and work out the expected
 * price text from the server's own quote. They also act where the system or a browser would,
 * handing a finished screen's result back to the checkout and following the hosted payment page's
 * redirect. Each test signs in through openCart before the launch, then checks both the screens
 * and what the server recorded.
 */
package com.tortalin.firstluxury.presentation.features.cart

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.presentation.features.cart.checkout.CheckoutActivity
import com.tortalin.firstluxury.presentation.features.cart.checkout.result.BankTransferInstructionActivity
import com.tortalin.firstluxury.presentation.features.cart.checkout.result.CheckoutFailedActivity
import com.tortalin.firstluxury.presentation.features.cart.checkout.result.CheckoutSuccessActivity
import com.tortalin.firstluxury.presentation.features.cart.checkout.result.SendProofActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.Item
import standin.Ref
import standin.now
import testsupport.AppDriver
import testsupport.StandInServerRule
import java.net.HttpURLConnection
import java.net.URL

/**
 * Jobs 14 to 16 from the app's start, as the buyer (signed in earlier; one item of the Singapore
 * store in the cart): the cart, checkout through the hosted payment page, the bank transfer; then
 * the rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class CartTest {
    @get:Rule
    val standIn = StandInServerRule()
    /**
     * A getter, so each use reads the rule's current server rather than one captured when the
     * class was built.
     */
    private val server get() = standIn.server

    private val app = RuntimeEnvironment.getApplication()
    private fun string(id: Int, vararg args: Any) = app.getString(id, *args)

    private fun cart() = server.edit { cart(userByEmail("buyer@example.com")!!) }
    private fun cartItems() = server.edit { cart(userByEmail("buyer@example.com")!!).lines.map { item(it.itemId) } }
    /**
     * The buyer's newest order, picked from all orders by the buyer's id.
     */
    private fun lastOrder() = server.edit { orders.last { it.userId == userByEmail("buyer@example.com")!!.id } }

    /** Another item of the house's stock in [countryCode]'s store, put in the buyer's cart. */
    private fun addToCart(countryCode: String): Item = server.edit {
        val buyer = userByEmail("buyer@example.com")!!
        val house = userByEmail("store@example.com")!!
        items.values.first {
            // An item qualifies when the house sells it, its store is in countryCode, no deal runs
            // now so its price is the plain one, the buyer may buy it now, and it isn't in the
            // cart yet. If none is left, first throws.
            it.sellerId == house.id && it.store.countryCode == countryCode && it.dealAt(now()) == null &&
                it.availableTo(buyer.id, now()) && cart(buyer).lines.none { line -> line.itemId == it.id }
        }.also { addToCart(buyer, it.id) }
    }

    /** What the server asks for [items] in [currency], as the app shows it. */
    private fun price(vararg items: Item, currency: String = "SGD") = server.edit {
        // The server's own quote for these items, with the later options left null, so the
        // expected subtotal is what the server would charge.
        val subtotal = quote(userByEmail("buyer@example.com")!!, items.map { it.id }, currency, null, null, null, null).subtotal
        // Formatted with the currency's symbol from the reference data, so the text matches the
        // app's price line.
        PriceFormatter.format(Ref.currency(currency)!!.symbol, subtotal)
    }

    /** The app from its launcher, signed in as the buyer, on the cart tab. */
    private fun openCart(): AppDriver {
        // Signing in before the launch means the app starts with the buyer's session.
        standIn.signIn("buyer@example.com")
        return AppDriver().launch().click(R.id.navigation_cart)
    }

    /** The cart row that shows [item]. */
    private fun AppDriver.row(item: Item): View {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_cart)
        // Only rows that are laid out are children of the list, so the item must be on screen to
        // be found.
        fun find() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_model).text == item.c.model }
        settle { find() != null }
        return find()!!
    }

    private fun AppDriver.select(item: Item) = click(row(item).findViewById<View>(R.id.checkbox))

    /** Hands [screen]'s answer to the checkout that opened it for a result, as the system does. */
    private fun AppDriver.answer(screen: Activity) {
        // The chosen screen has to finish before its result code and data can be read.
        settle { screen.isFinishing }
        val (code, data) = shadowOf(screen).run { resultCode to resultIntent }
        settle { activity is CheckoutActivity }
        // receiveResult hands that code and data to the checkout as if they came from the finished
        // screen, and settle then lets the checkout update its rows.
        shadowOf(activity).receiveResult(Intent(activity, screen.javaClass), code, data)
        settle()
    }

    /**
     * Checkout of the seeded item: delivery to an address in Indonesia chosen on its screen, the
     * payment method on its screen, the terms accepted, the address confirmed, the order placed.
     */
    private fun AppDriver.placeOrder(paymentMethod: Int) {
        // single() fails unless the cart holds exactly the seeded item.
        val seeded = cartItems().single()
        select(seeded)
        click(string(R.string.checkout))
        waitFor(seeded.c.model)

        click(R.id.delivery_row)
        // A slot's day: the picker gives each day as its midnight in UTC, and tomorrow is the first it takes.
        click(R.id.edt_slot_date)
        // The date picker is the only MaterialDatePicker fragment attached to the activity.
        val picker = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
        val validator = picker.requireArguments().getParcelable<CalendarConstraints>("CALENDAR_CONSTRAINTS_KEY")!!.dateValidator
        val today = MaterialDatePicker.todayInUtcMilliseconds()
        // Today's midnight must be refused and the next day's, 86,400,000 ms later, accepted.
        assertEquals(listOf(false, true), listOf(today, today + 86_400_000).map(validator::isValid))
        click(com.google.android.material.R.id.cancel_button)
        click(R.id.country)
        click("Indonesia")
        activity.findViewById<EditText>(R.id.edt_oversea_address).setText("Jalan Sudirman 1")
        activity.findViewById<EditText>(R.id.edt_oversea_postal_code).setText("10220")
        // The delivery screen is kept before submit, because activity changes once the checkout is
        // back in front.
        val delivery = activity
        click(R.id.submit)
        answer(delivery)
        // The checkout row showing the address and country proves the delivery result reached it.
        waitFor(string(R.string.checkout_doorstep, "Jalan Sudirman 1", "Indonesia"))

        click(R.id.payment_row)
        click(string(paymentMethod))
        val payment = activity
        click(string(R.string.payment_method_confirm))
        answer(payment)
        waitFor(string(paymentMethod))

        click(R.id.cb_agree)
        click(string(R.string.checkout_place_order))
        click(string(R.string.cart_confirm))
    }

    /** Plays the browser on the hosted payment page: opens it and follows it back to the app. */
    private fun AppDriver.payOnHostedPage() {
        settle { activity.findViewById<WebView>(R.id.web_view) != null }
        val webView = activity.findViewById<WebView>(R.id.web_view)
        // Fetches the page's URL without following redirects, so the Location header holds the
        // address the page sends the browser back to.
        val back = (URL(shadowOf(webView).lastLoadedUrl).openConnection() as HttpURLConnection).run {
            instanceFollowRedirects = false
            getHeaderField("Location").also { disconnect() }
        }
        // Handing that address to the web view's client stands for the browser navigating back
        // into the app.
        webView.webViewClient.shouldOverrideUrlLoading(webView, back)
        settle()
    }

    @Test
    fun cartShowsItsItemsAndTheirPriceInTheChosenCurrencyAndRemovingOneChangesIt() {
        val seeded = cartItems().single()
        val other = addToCart("SG")
        val app = openCart()

        app.select(seeded)
        app.select(other)
        // With both items selected, the total must equal the server's quote for the two of them in
        // SGD.
        app.waitFor(price(seeded, other))

        // Tapping the currency code: each choice becomes the buyer's currency and prices the cart.
        for ((shown, chosen) in listOf("SGD" to "HKD", "HKD" to "MYR")) {
            // Taps the code now shown, then the new one; each pass starts from the code the last
            // pass chose, SGD to HKD and then HKD to MYR.
            app.click(shown)
            app.click(chosen)
            app.waitFor(price(seeded, other, currency = chosen))
            app.waitFor(chosen)
        }
        // The server keeps the last choice as the buyer's currency.
        assertEquals("MYR", server.edit { userByEmail("buyer@example.com")!!.currency })

        // A menu open during a rotation closes, and opens again.
        app.click(app.row(seeded).findViewById<View>(R.id.img_remove)).settle { app.find(R.id.layout_delete) != null }
        // Recreating the activity, as a rotation does, must leave the delete menu closed.
        app.recreate().settle { app.find(R.id.layout_delete) == null }
        app.click(app.row(seeded).findViewById<View>(R.id.img_remove))
        app.click(string(R.string.cart_remove_item))

        // Only the other item is still priced, and still in MYR.
        app.waitFor(price(other, currency = "MYR"))
        assertNull(app.find(seeded.c.model))
        assertEquals(listOf(other.id), cartItems().map { it.id })
    }

    @Test
    fun cardCheckoutEndsOnTheFailedScreenWhileTheOrderIsUnpaid() {
        val app = openCart()
        app.placeOrder(R.string.payment_method_credit_card)

        app.payOnHostedPage()

        // The order is still unpaid on the server, so the redirect back lands on the failed
        // screen.
        assertTrue(app.activity is CheckoutFailedActivity)
        app.waitFor(string(R.string.failed_card))
        assertEquals("pending", lastOrder().status)
        assertEquals("credit", lastOrder().paymentType)
        // The order keeps the Indonesian delivery country chosen in placeOrder.
        assertEquals("ID", lastOrder().cart.countryCode)
    }

    @Test
    fun cardCheckoutEndsOnTheSuccessScreenOnceThePaymentIsTaken() {
        val app = openCart()
        app.placeOrder(R.string.payment_method_credit_card)

        // Marking the order paid before the redirect is the one difference from the failed-card
        // test.
        server.markPaid(lastOrder().id)
        app.payOnHostedPage()

        assertTrue(app.activity is CheckoutSuccessActivity)
        app.waitFor(lastOrder().receipt)
        assertEquals("paid", lastOrder().status)
    }

    @Test
    fun bankTransferShowsItsInstructionsAndHowToSendTheProof() {
        val app = openCart()
        app.placeOrder(R.string.payment_method_bank_transfer)

        app.settle { app.activity is BankTransferInstructionActivity }
        val order = lastOrder()
        assertEquals("transfer", order.paymentType)
        app.waitFor(order.receipt)
        app.waitFor(string(R.string.contact_us_for_more))

        // Tapping the receipt number copies it to the clipboard and shows a toast.
        app.click(order.receipt)
        val clip = app.activity.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(order.receipt, clip.getItemAt(0).text.toString())
        assertEquals(string(R.string.receipt_number_copied), ShadowToast.getTextOfLatestToast())
        val items = app.activity.findViewById<View>(R.id.rv_checkout_item)
        // Each tap on the divider hides or shows the order's item list.
        app.click(R.id.divider)
        assertFalse(items.isShown)
        app.click(R.id.divider)
        assertTrue(items.isShown)

        app.click(string(R.string.bank_transfer_send_proof))
        assertTrue(app.activity is SendProofActivity)
        app.click(string(R.string.send_proof_button))
        // The send button is expected to open a chat to this number with the receipt number in it.
        app.assertChat("6580000000", order.receipt)
    }

    @Test
    fun itemsFromTwoCountriesCantBeCheckedOutTogetherAndAnIndonesianOneIsPricedInRupiah() {
        val seeded = cartItems().single()
        val jakarta = addToCart("ID")
        val app = openCart()

        app.select(seeded)
        app.select(jakarta)
        // A Singapore item and an Indonesian one together show the countries error and disable
        // checkout.
        app.waitFor(string(R.string.error_difference_countries))
        assertFalse(app.activity.findViewById<View>(R.id.btn_checkout).isEnabled)

        // The Jakarta item alone: priced in rupiah, with an estimate in the selected currency.
        app.select(seeded)
        // Tapping the seeded item again deselects it, which leaves the Jakarta item priced in IDR.
        app.waitFor(price(jakarta, currency = "IDR"))
        assertNull(app.find(string(R.string.error_difference_countries)))
        assertTrue(app.activity.findViewById<View>(R.id.btn_checkout).isEnabled)
        val estimate = app.activity.findViewById<TextView>(R.id.estimated_price)
        // The estimate line must begin with the estimated-price text in S$, the symbol of the
        // selected currency.
        assertTrue(estimate.isShown && estimate.text.startsWith(string(R.string.estimated_price, "S$")))
    }

    @Test
    fun aChangedPriceIsShownUntilTheBuyerAcknowledgesIt() {
        // Every line of the cart is flagged as having a changed price before the app starts.
        server.edit { cart(userByEmail("buyer@example.com")!!).lines.forEach { it.updatedPrice = true } }
        val app = openCart()

        app.click(string(R.string.ok))

        // The flags are cleared on the server once the buyer taps OK.
        app.settle { cart().lines.none { it.updatedPrice } }
    }
}
