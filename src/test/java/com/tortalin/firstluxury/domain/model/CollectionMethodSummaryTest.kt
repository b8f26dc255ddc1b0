/*
 * Writes a CollectionMethodSummary, including its chosen CountryModel, into a Parcel and reads it
 * back. The result must equal the original, so every field, the nested country among them, has to
 * be written and read in matching order.
 */
package com.tortalin.firstluxury.domain.model

import android.app.Application
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollectionMethodSummaryTest {
    /** The app starts Koin each test; the next test's app starts it again. */
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()


    @Test
    fun theChosenCountrySurvivesAParcel() {
        val summary = CollectionMethodSummary(
            CountryModel(65, "SG", "Singapore", "+65", 1, true), "Singapore", true, false,
            "1 Orchard Road", "238801", "2026-03-02", "10:00 – 12:00"
        )
        val parcel = Parcel.obtain()
        parcel.writeParcelable(summary, 0)
        // Writing leaves the parcel's position at the end, so it is rewound to 0 before reading.
        parcel.setDataPosition(0)
        val back = parcel.readParcelable(
            CollectionMethodSummary::class.java.classLoader, CollectionMethodSummary::class.java
        )
        parcel.recycle()
        assertEquals(summary, back)
    }
}
