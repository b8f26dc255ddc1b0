package com.tortalin.firstluxury.presentation.features.consignment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import app.dao.CategoryWithFieldsDaoBase
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.presentation.features.consignment.add_item.AddItemActivity
import com.tortalin.firstluxury.presentation.features.consignment.collection_method.CollectionMethodActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowDialog
import repository.UserRepository
import testsupport.AppDriver
import testsupport.StandInServerRule
import java.awt.image.BufferedImage
import java.io.File
import java.util.UUID
import javax.imageio.ImageIO

/** Job 19: consigning items from the consign tab, and the rules its steps rest on. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so each step's whole list shows without scrolling.
@Config(qualifiers = "w411dp-h1600dp")
class ConsignItemsTest {

    @get:Rule
    val standIn = StandInServerRule()

    /** FileProvider keeps each authority's folders in a static map: drop those of the last test's app. */
    @Before
    fun forgetFileProviderRoots() = ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()

    @Test
    fun twoItemsWithPhotosAreConsignedWithTheChosenCollectionMethod() {
        val app = consignTab()
        app.click("Singapore").click("Confirm")
        app.click("Add item")
        addItem(app, brand = "Chanel", category = "Bags", price = "1500", model = "Classic Flap")
        app.waitFor("Chanel · Classic Flap")
        app.click("Add another item")
        addItem(app, brand = "Rolex", category = "Watches", price = "8000", model = "Submariner")
        app.waitFor("Rolex · Submariner")

        app.click("Submit consignment")
        type(app, R.id.edtNRIC, "S1234567A")
        type(app, R.id.edtAccountDetails, "DBS 123-456789-0 Jane Seller")
        val submit = app.activity
        app.click("Select a collection method")
        assertTrue(app.activity is CollectionMethodActivity)
        app.click("Drop off at our store")
        app.click(R.id.dateInput).click(com.google.android.material.R.id.confirm_button)
        // A rotation with the slot list open rebuilds it, and its pick still reaches the screen.
        app.click(R.id.timeInput).recreate()
        chooseInList("13:00 - 16:00")
        app.settle()
        returnResult(app, submit) { app.click("Save") }
        // Editing reopens the picker on the method chosen so far.
        app.click("Edit")
        assertEquals("13:00 - 16:00", (app.find(R.id.timeInput) as EditText).text.toString())
        app.click("Save").settle { app.activity === submit }
        app.click(R.id.agreeCheckBox).click("Submit consignment")

        app.waitFor("Consignment submitted")
        val consignment = standIn.server.edit { consignments.values.last() }
        assertEquals(1, consignment.isDropOff)
        assertEquals("13:00 - 16:00", consignment.slotTime)
        assertEquals("S1234567A", consignment.nric)
        assertEquals(listOf("Chanel" to "Bags", "Rolex" to "Watches"), consignment.items.map { it.brand to it.category })
        // Each with its photo, uploaded to the server.
        assertEquals(listOf(listOf(1), listOf(1)), consignment.items.map { item -> item.assets.map { it.type } })
        assertEquals(listOf(1500.0, 8000.0), consignment.items.map { it.takeBack })
        // The drafts are gone once they are handed in.
        assertTrue(drafts().isEmpty())
    }

    @Test
    fun aStepCannotGoOnWithoutItsRequiredInput() {
        val app = consignTab()
        app.click("Singapore").click("Confirm").click("Add item")
        app.click("Chanel").click("Bags")
        // Photos: at least one.
        assertFalse(app.find("Continue")!!.isEnabled)
        pickPhoto(app)
        assertTrue(app.find("Continue")!!.isEnabled)
        app.click("Continue")
        // Receipt: once there is one, its picture.
        app.click("Yes")
        assertFalse(app.find("Continue")!!.isEnabled)
        app.click("No")
        app.click("Continue")
        // Selling price: a take-back price, and a lowest offer below it; the fee follows the price's rate.
        assertFalse(app.find("Continue")!!.isEnabled)
        type(app, R.id.takeBackInput, "800")
        app.waitFor("Buyers pay S\$1,040.00, consignment fee included.")
        type(app, R.id.takeBackInput, "1500")
        app.waitFor("Buyers pay S\$1,875.00, consignment fee included.")
        assertTrue(app.find("Continue")!!.isEnabled)
        app.click("Accept offers")
        type(app, R.id.minOfferInput, "1500")
        assertFalse(app.find("Continue")!!.isEnabled)
        type(app, R.id.minOfferInput, "1200")
        assertTrue(app.find("Continue")!!.isEnabled)
        app.click("Continue")
        // Details: every question answered.
        type(app, R.id.model_input, "Classic Flap")
        app.click("Pre-owned").click("Medium").click("No damage")
        assertFalse(app.find("Continue")!!.isEnabled)
        app.click(R.id.completionRadio)
        assertTrue(app.find("Continue")!!.isEnabled)
        // Closing asks first, and Exit ends the flow.
        app.click("Close").click("Exit")
        app.settle { app.activity !is AddItemActivity }
    }

    @Test
    fun aDraftIsKeptInRoomUntilItIsRemoved() {
        consignTab().run {
            click("Singapore").click("Confirm").click("Add item")
            addItem(this, brand = "Gucci", category = "Shoes", price = "600", model = "Horsebit")
        }
        assertEquals(listOf("Gucci"), drafts().map { it.brand })

        // The app starts again: the draft is still there, and the country it was consigned from.
        val app = consignTab()
        app.waitFor("Gucci · Horsebit")
        app.click("Remove").click("OK")
        assertTrue(drafts().isEmpty())
        assertTrue(app.find("Gucci · Horsebit") == null)
        app.waitFor("No items yet. Add the items you want to consign.")
    }

    /** The consign tab of a seller who signed in (through the app's own sign-in), from the app's start. */
    private fun consignTab(): AppDriver {
        runBlocking {
            GlobalContext.get().get<UserRepository>().login("seller@example.com", "Passw0rd!", UUID.randomUUID().toString())
        }
        return AppDriver().launch().click(R.id.navigation_consign)
    }

    /** Runs the add-item steps for one item with one photo and no receipt. */
    private fun addItem(app: AppDriver, brand: String, category: String, price: String, model: String) {
        toSellingPrice(app, brand, category)
        type(app, R.id.takeBackInput, price)
        app.click("Continue")
        answerDetails(app, model)
        app.click("Continue")
        app.settle { app.activity !is AddItemActivity }
    }

    /** The steps up to the selling price: brand, category, a photo, no receipt. */
    private fun toSellingPrice(app: AppDriver, brand: String, category: String) {
        app.click(brand)
        app.click(category)
        pickPhoto(app)
        app.click("Continue")
        app.click("No").click("Continue")
    }

    private fun answerDetails(app: AppDriver, model: String) {
        type(app, R.id.model_input, model)
        app.click("Pre-owned").click("Medium").click("No damage").click(R.id.completionRadio)
    }

    /** Plays the gallery (and the crop screen, where one shows): the first photo slot gets a picture file. */
    private fun pickPhoto(app: AppDriver) {
        app.click("Add photo").click("Choose from gallery")
        val pick = app.outsideIntents.removeAt(app.outsideIntents.lastIndex)
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val file = File.createTempFile("photo", ".png")
        ImageIO.write(BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "png", file)
        shadowOf(app.activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        app.settle()
        app.outsideIntents.removeLastOrNull()?.let { crop ->
            val output = crop.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")!!
            file.copyTo(File(output.path!!), overwrite = true)
            shadowOf(app.activity).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra("com.yalantis.ucrop.OutputUri", output))
            app.settle()
        }
    }

    private fun type(app: AppDriver, id: Int, text: String) {
        app.settle { app.find(id) != null }
        (app.find(id) as EditText).setText(text)
        app.settle()
    }

    private fun chooseInList(text: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == text }
        list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
    }

    /** Runs [action], which ends the screen on top with a result, and hands that result to [caller]. */
    private fun returnResult(app: AppDriver, caller: Activity, action: () -> Unit) {
        val screen = app.activity
        val request = shadowOf(caller).nextStartedActivityForResult.intent
        action()
        app.settle { app.activity === caller }
        shadowOf(caller).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        app.settle()
    }

    private fun drafts() = runBlocking { GlobalContext.get().get<CategoryWithFieldsDaoBase>().getAllWithFields() }
}
