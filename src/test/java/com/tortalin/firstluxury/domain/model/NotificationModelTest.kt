/*
 * Checks that a NotificationModel built from push data comes back unchanged from a Parcel. It also
 * checks that a raw string resource number resolves to the same text as the named network error
 * resource.
 */
package com.tortalin.firstluxury.domain.model

import android.app.Application
import android.os.Parcel
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationModelTest {
    /** The app starts Koin each test; the next test's app starts it again. */
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()


    @Test
    fun pushDataSurvivesAParcel() {
        val model = NotificationModel(7, "Your offer was accepted", "2026-01-02", "Offer", "app://accepted_offer/12",
            null, "accepted_offer", 42, null, false)
        val parcel = Parcel.obtain()
        parcel.writeParcelable(model, 0)
        parcel.setDataPosition(0)
        // The class-typed readParcelable needs the model's class loader and class, and the object
        // it returns must equal the original field by field.
        val back = parcel.readParcelable(NotificationModel::class.java.classLoader, NotificationModel::class.java)
        parcel.recycle()
        assertEquals(model, back)
    }

    @Test
    fun networkErrorMessageResolvesByItsNumber() {
        val context = RuntimeEnvironment.getApplication()
        // The raw number must give the same text as R.string.network_error_message, and the next
        // line fixes that text exactly.
        assertEquals(context.getString(com.tortalin.firstluxury.R.string.network_error_message), context.getString(2132017860))
        assertEquals("No internet connection. Check your connection and try again.", context.getString(2132017860))
    }
}
