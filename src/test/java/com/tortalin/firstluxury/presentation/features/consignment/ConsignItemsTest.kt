package com.tortalin.firstluxury.presentation.features.consignment

import android.app.Activity
import android.app.AlertDialog as FrameworkDialog
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.dao.CategoryWithFieldsDaoBase
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.presentation.features.consignment.add_item.AddItemActivity
import com.tortalin.firstluxury.presentation.features.consignment.collection_method.CollectionMethodActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
class ConsignItemsTest {

    @get:Rule
    val standIn = StandInServerRule()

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
        app.click(R.id.timeInput)
        chooseInList("13:00 - 16:00")
        app.settle()
        returnResult(app, submit) { app.click("Save") }
        app.click(R.id.agreeCheckBox).click("Submit consignment")

        app.waitFor("Consignment submitted")
        val consignment = standIn.server.edit { consignments.values.last() }
        assertEquals(1, consignment.isDropOff)
        assertEquals("13:00 - 16:00", consignment.slotTime)
        assertEquals("S1234567A", consignment.nric)
        assertEquals(listOf("Chanel" to "Bags", "Rolex" to "Watches"), consignment.items.map { it.brand to it.category })
        assertTrue(consignment.items.all { item -> item.assets.any { it.type == 1 && item.assets.size == 1 } })
        assertEquals(listOf(1500.0, 8000.0), consignment.items.map { it.takeBack })
        // The drafts are gone once they are handed in.
        assertTrue(drafts().isEmpty())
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
        app.click(brand)
        app.click(category)
        pickPhoto(app)
        app.click("Continue")
        app.click("No").click("Continue")
        type(app, R.id.takeBackInput, price)
        app.click("Continue")
        type(app, R.id.model_input, model)
        app.click("Pre-owned").click("Medium").click("No damage").click(R.id.completionRadio)
        app.click("Continue")
        app.settle { app.activity !is AddItemActivity }
    }

    /** Plays the gallery: the first photo slot gets a picture file. */
    private fun pickPhoto(app: AppDriver) {
        app.click("Add photo").click("Choose from gallery")
        val request = app.outsideIntents.removeAt(app.outsideIntents.lastIndex)
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        val file = File.createTempFile("photo", ".png")
        ImageIO.write(BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "png", file)
        shadowOf(app.activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        app.settle()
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
