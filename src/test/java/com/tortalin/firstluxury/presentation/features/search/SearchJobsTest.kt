/*
 * Runs the app under Robolectric through AppDriver against standIn.server and checks search, paged
 * results, the filter, currency and store-country controls, and the watch list. Tests reach a
 * screen from the start-up chain (startAt) or after the e-mail sign-in (signInThen), then act on
 * views by text or id and read results from the PublishItemAdapter behind rv_inventories. Expected
 * counts come from the server's own search through onSale, not from fixed numbers.
 */
package com.tortalin.firstluxury.presentation.features.search

import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.presentation.widgets.PublishItemAdapter
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.FiltersModel
import com.tortalin.firstluxury.domain.model.PublishItemModel
import com.tortalin.firstluxury.presentation.features.filter.FilterActivity
import com.tortalin.firstluxury.presentation.features.login.LoginActivity
import com.tortalin.firstluxury.presentation.features.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppDriver
import testsupport.StandInServerRule

/**
 * Jobs 8 to 11 from the app's start: the splash loads the start-up data and opens the session;
 * then the test opens what the shop tab's controls open (its search bar, a section's "see all").
 */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    @get:Rule
    val standIn = StandInServerRule()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Peeks without consuming, so it only reports that the start-up chain has asked for the main
     * screen, matched by its class name.
     */
    private fun mainIsAskedFor() =
        shadowOf(app).peekNextStartedActivity()?.component?.className == MAIN

    /** The app from its launcher until the start-up chain asks for the main screen; then [intent]. */
    private fun startAt(intent: Intent): AppDriver {
        // settle checks done before it starts the activities the app asked for, so it returns with
        // the main screen requested but not yet built.
        val driver = AppDriver().launch(done = ::mainIsAskedFor)
        // Consumes that request so the next settle does not build the main screen underneath the
        // test's own intent.
        shadowOf(app).nextStartedActivity
        return driver.launch(intent)
    }

    /** Signs in on the e-mail sign-in screen; once the main screen has loaded, [intent] opens. */
    private fun signInThen(email: String, intent: Intent): AppDriver {
        val driver = startAt(Intent(app, LoginActivity::class.java))
        driver.activity.findViewById<EditText>(R.id.edtEmail).setText(email)
        driver.activity.findViewById<EditText>(R.id.edtPassword).setText("Passw0rd!")
        driver.activity.findViewById<View>(R.id.btnLogin).performClick()
        // The signed-in main screen loads the account before [intent] opens over it.
        driver.settle { driver.activity is MainActivity }.settle()
        return driver.launch(intent)
    }

    private fun search() = Intent(app, SearchActivity::class.java)

    private fun results(keyword: String) = Intent(app, SearchResultActivity::class.java).putExtra("q", keyword)

    /** Types [text] into the screen's search field and presses the keyboard's search key. */
    private fun AppDriver.searchFor(text: String): AppDriver {
        val field = activity.findViewById<EditText>(R.id.edt_search)
        field.setText(text)
        // Calls the field's editor-action listener with the search action, as the keyboard's
        // search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return settle()
    }

    /**
     * Empty when the top screen has no rv_inventories or its adapter is not a PublishItemAdapter,
     * so settle conditions can call it on any screen.
     */
    private fun AppDriver.shown(): List<PublishItemModel> =
        (activity.findViewById<RecyclerView>(R.id.rv_inventories)?.adapter as? PublishItemAdapter)?.items().orEmpty()

    /** Settles until the results screen has loaded and shows items for which [match] holds. */
    private fun AppDriver.resultsWhere(match: (List<PublishItemModel>) -> Boolean): List<PublishItemModel> {
        settle {
            // The progress and non-empty checks keep a match such as { true } from holding before
            // the first page has loaded.
            activity is SearchResultActivity && !activity.findViewById<View>(R.id.progressbar).isShown &&
                shown().isNotEmpty() && match(shown())
        }
        return shown()
    }

    /**
     * Runs the server's own search for [query] with "p" set to "2" and counts what it returns,
     * giving the number a results screen should show.
     */
    private fun onSale(query: Map<String, String>) = standIn.server.edit { search(query + ("p" to "2"), null).size }

    @Test
    fun aTrendingSearchFindsOnlyItsItemsAndTheNextPageComesAtTheEnd() {
        val driver = startAt(search())
        driver.waitFor(app.getString(R.string.trending_searches_desc))
        driver.click("rolex")
        // A guest's results start in the stores of the default store country, Singapore.
        val rolex = driver.resultsWhere { true }
        assertTrue(rolex.all { it.brand == "Rolex" && it.location.countryCode == "SG" })
        assertEquals(onSale(mapOf("q" to "rolex", "location" to SINGAPORE)), rolex.size)

        // Every item is in good, excellent ... condition: 100 come first, the rest at the list's end.
        driver.searchFor("condition")
        // The Rolex list stays in the adapter until the new results replace it; the condition
        // waits until no Rolex item is left or exactly 100 items show, and the first page must
        // then hold 100.
        assertEquals(100, driver.resultsWhere { it.none { item -> item.brand == "Rolex" } || it.size == 100 }.size)
        val list = driver.activity.findViewById<RecyclerView>(R.id.rv_inventories)
        // Scrolling to the first page's last item, index 99, is expected to make the screen load
        // the next page.
        list.smoothScrollToPosition(99)
        val all = driver.resultsWhere { it.size > 100 }
        // Two pages of at most 100 each: with 150 matching items on sale all 150 show, with 350
        // only 200.
        assertEquals(minOf(200, onSale(mapOf("q" to "condition", "location" to SINGAPORE))), all.size)
        assertEquals(all.size, all.map { it.id }.toSet().size)
    }

    @Test
    fun recentSearchesShowNewestFirstAtMostThreeAndSearchAgain() {
        val driver = startAt(search())
        for (term in listOf("gucci", "dior", "prada", "cartier")) {
            driver.searchFor(term).resultsWhere { true }
            (driver.activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            // Lets AppDriver drop the finished results screen and resume the search screen before
            // the next term.
            driver.settle()
        }
        driver.waitFor("cartier")
        val lines = driver.screen().lines()
        // Recent entries are the visible texts between the search bar's text and the trending
        // heading, in the order screen() lists them.
        val recent = lines.subList(lines.indexOf(app.getString(R.string.search_bar_text)) + 1, lines.indexOf(app.getString(R.string.trending_searches_desc)))
        // Newest first and at most three, so gucci, the oldest of the four, is gone.
        assertEquals(listOf("cartier", "prada", "dior"), recent)

        driver.click("prada")
        assertTrue(driver.resultsWhere { true }.all { it.brand == "Prada" })
    }

    @Test
    fun aFilterNarrowsTheResultsAndComesBackAsTheResultExtra() {
        val driver = startAt(results("condition"))
        assertTrue(driver.resultsWhere { true }.map { it.brand }.toSet().size > 1)

        driver.click(R.id.btn_filter)
        driver.settle { driver.activity is FilterActivity }
        // Kept because applying the filter finishes this activity and driver.activity moves back
        // to the results screen.
        val filter = driver.activity
        driver.click("Rolex")
        driver.click(app.getString(R.string.lbl_apply_filter))

        // AppDriver hands this result intent back to the results screen when the filter screen
        // finishes; its FiltersModel under "FILTERS" holds the chosen brands.
        val chosen = shadowOf(filter).resultIntent.getParcelableExtra<FiltersModel>("FILTERS")!!
        assertEquals(listOf("Rolex"), chosen.selectedBrands)
        val rolex = driver.resultsWhere { it.all { item -> item.brand == "Rolex" } }
        assertEquals(onSale(mapOf("q" to "condition", "brand" to "Rolex", "location" to SINGAPORE)), rolex.size)
    }

    @Test
    fun choosingACurrencyRepricesTheResultsAndIsSavedToTheAccount() {
        val driver = signInThen("buyer@example.com", results("rolex"))
        assertTrue(driver.resultsWhere { true }.all { it.currency == "SGD" })

        driver.click(R.id.select_store_currency)
        driver.waitFor(app.getString(R.string.choose_currency))
        driver.click("USD")
        driver.resultsWhere { it.all { item -> item.currency == "USD" } }
        driver.settle { driver.activity.findViewById<TextView>(R.id.select_store_currency).text.toString() == "USD" }
        assertEquals("USD", standIn.server.edit { userByEmail("buyer@example.com")!!.currency })
    }

    @Test
    fun choosingAStoreCountryNarrowsTheResultsToItsStores() {
        val driver = startAt(results("condition"))
        assertTrue(driver.resultsWhere { true }.all { it.location.countryCode == "SG" })

        driver.click(R.id.select_store_country)
        driver.waitFor(app.getString(R.string.select_store_country))
        driver.click("Indonesia")
        driver.resultsWhere { it.all { item -> item.location.countryCode == "ID" } }
        assertEquals("Indonesia", driver.activity.findViewById<TextView>(R.id.select_store_country).text.toString())
    }

    private companion object {
        const val MAIN = "com.tortalin.firstluxury.presentation.features.MainActivity"

        /** The id of the stand-in's Singapore store. */
        const val SINGAPORE = "1"
    }

    @Test
    fun theWatchListShowsWhatItsFiltersMatch() {
        // Signs in by writing the server's tokens into the app's token store, skipping the sign-in
        // screen.
        standIn.signIn("buyer@example.com")
        val driver = AppDriver().launch().click(R.id.navigation_watchlist)
        // Without filters nothing is watched.
        driver.waitFor(app.getString(R.string.watchlist_empty))

        driver.click(R.id.button)
        driver.settle { driver.activity is FilterActivity }
        driver.click("Rolex")
        driver.click(app.getString(R.string.apply_filters))
        val otherBrands = listOf("Hermès", "Chanel", "Louis Vuitton", "Gucci", "Cartier", "Dior", "Prada")
        // Passes once the main screen is back and shows Rolex while no visible text is exactly
        // another brand's name.
        driver.settle { driver.activity is MainActivity && driver.find("Rolex") != null && driver.screen().lines().none { it in otherBrands } }
    }
}
