/*
 * Checks the listing rules on their own classes rather than through screens: which actions
 * ItemHeaderAdapter.actionsOf allows, when WithDrawViewModel can submit, and what
 * ConsignmentItemAdapter binds into a row. The fixtures start from one published item on sale, and
 * each case copies it with one field changed, while listing wraps an item in a
 * ConsignmentItemModel so each assertion differs from the base by that one field. The withdrawal
 * case builds its use cases from Koin's global context, so it needs the app's dependency graph to
 * be running while the test runs. The row case binds a single item through the adapter's own
 * create and bind calls, then reads the binding's views.
 */
package com.tortalin.firstluxury.presentation.features.me.listing

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import app.listing.ConsignmentItemAdapter
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.databinding.ListItemListingBinding
import com.tortalin.firstluxury.domain.model.AdminReviewStatus
import com.tortalin.firstluxury.domain.model.OfferModel
import com.tortalin.firstluxury.domain.model.OfferStatus
import org.robolectric.RuntimeEnvironment
import app.usecase.GetDefaultCountryUseCase
import app.usecase.SubmitDeliveryRequest
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel
import com.tortalin.firstluxury.domain.model.ConsignmentType
import com.tortalin.firstluxury.domain.model.CountryModel
import com.tortalin.firstluxury.domain.model.DeliveryModel
import com.tortalin.firstluxury.domain.model.ListingType
import com.tortalin.firstluxury.domain.model.PriceChangeModel
import com.tortalin.firstluxury.domain.model.PriceChangeStatus
import com.tortalin.firstluxury.domain.model.PublishItemModel
import com.tortalin.firstluxury.domain.model.StoreModel
import com.tortalin.firstluxury.presentation.common.TimeSlotView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.StandInServerRule
import withdraw.ui.WithDrawViewModel
import z2.ItemHeaderAdapter
import z2.ItemHeaderAdapter.Action.OFFERS
import z2.ItemHeaderAdapter.Action.PRICE_CHANGE
import z2.ItemHeaderAdapter.Action.WITHDRAW

/** The rules the listing screens rest on: which actions a listing's status allows, and when a withdrawal can be sent. */
@RunWith(RobolectricTestRunner::class)
class ListingRulesTest {
    /**
     * Declared as in the other screen tests, with the getter target JUnit 4 needs for a Kotlin
     * property.
     */
    @get:Rule
    val standIn = StandInServerRule()

    /**
     * The base item on sale; every other published fixture in this class is a copy of it with one
     * field changed.
     */
    private val onSale = PublishItemModel(
        7, "Classic Tote 30", 1, 2, "SKU900000", "Hermès", 1, "Bags", null, null, null, 9000.0, true, 8000.0, 9800.0, 10800.0,
        deal = null, currency = "SGD", location = StoreModel(1, "Singapore", "Singapore", "SG"), type = ConsignmentType.CONSIGNMENT,
    )

    /**
     * Called with null for the pending and rejected cases, where no published inventory exists
     * yet.
     */
    private fun listing(inventory: PublishItemModel?) = ConsignmentItemModel(
        2, 1, "SKU900000", "Hermès", "Bags", 9000.0, isMinOfferPrice = true, minOfferPrice = 8000.0, rejectedReason = null, isDamage = false, damageInfo = "",
        isCompletionSet = false, isDropOff = true, photos = mutableListOf(), receipts = mutableListOf(), inventory = inventory, currency = "SGD",
    )

    /**
     * Only the status differs between the price changes the tests build.
     */
    private fun priceChange(status: PriceChangeStatus) =
        PriceChangeModel(3, true, 8000.0, 10800.0, 9000.0, true, 7000.0, 8800.0, 8500.0, 10300.0, "SKU900000", status, "2025-01-01T00:00:00")

    @Test
    fun onlyAPublishedItemOnSaleHasActionsAndARequestedPriceChangeWaitsForItsReview() {
        // All three actions are allowed for the untouched item on the published tab.
        assertEquals(setOf(OFFERS, WITHDRAW, PRICE_CHANGE), ItemHeaderAdapter.actionsOf(ListingType.PUBLISHED, listing(onSale)))
        // Both priceChange and priceChangeStatus are set, so the result does not depend on which
        // of the two actionsOf reads.
        val requested = onSale.copy(priceChange = priceChange(PriceChangeStatus.REQUESTED), priceChangeStatus = PriceChangeStatus.REQUESTED)
        // A requested change is still waiting for review, so PRICE_CHANGE drops out while the
        // other two remain.
        assertEquals(setOf(OFFERS, WITHDRAW), ItemHeaderAdapter.actionsOf(ListingType.PUBLISHED, listing(requested)))
        val rejected = onSale.copy(priceChange = priceChange(PriceChangeStatus.REJECTED), priceChangeStatus = PriceChangeStatus.REJECTED)
        // A rejected change frees the item for another request, giving back the full set.
        assertEquals(setOf(OFFERS, WITHDRAW, PRICE_CHANGE), ItemHeaderAdapter.actionsOf(ListingType.PUBLISHED, listing(rejected)))
        // Being withdrawn, or not (yet) published, leaves nothing to do.
        assertEquals(emptySet<ItemHeaderAdapter.Action>(), ItemHeaderAdapter.actionsOf(ListingType.PUBLISHED, listing(onSale.copy(withDraw = DeliveryModel(5)))))
        // The pending and rejected tabs give an empty set no matter what the item holds.
        assertEquals(emptySet<ItemHeaderAdapter.Action>(), ItemHeaderAdapter.actionsOf(ListingType.PENDING, listing(null)))
        assertEquals(emptySet<ItemHeaderAdapter.Action>(), ItemHeaderAdapter.actionsOf(ListingType.REJECTED, listing(null)))
    }

    @Test
    fun aWithdrawalInSingaporeNeedsADayAndTimeAndDeliveryAlsoAnAddress() {
        // GlobalContext.get throws IllegalStateException if Koin has not been started, so the test
        // cannot run without the app's setup.
        val koin = GlobalContext.get()
        // Each koin.get() resolves the type its constructor parameter expects.
        val viewModel = WithDrawViewModel(GetDefaultCountryUseCase(koin.get(), koin.get()), SubmitDeliveryRequest(koin.get()))
        // updateSubmitState is called before each read so the value reflects the fields just set;
        // comparing with true counts a null state as false.
        fun canSubmit(): Boolean {
            viewModel.updateSubmitState()
            return viewModel.canSubmitState.value == true
        }
        // With no country and nothing chosen, a new view model cannot submit.
        assertEquals(false, canSubmit())
        viewModel.country = CountryModel(1, "SG", "Singapore", "+65", 1, true)
        // false here selects self-pickup, which the next lines show needs only a day and a time
        // slot.
        viewModel.deliveryOptionFlag = false
        assertEquals(false, canSubmit())
        viewModel.pickUpDate = "2030-01-07"
        viewModel.selectedTimeSlot = TimeSlotView.TimeSlot.MORNING
        assertTrue(canSubmit())

        // Switching to delivery makes the same day and slot insufficient until the address fields
        // are filled.
        viewModel.deliveryOptionFlag = true
        assertEquals(false, canSubmit())
        viewModel.address = "1 Orchard Road"
        viewModel.postalCode = "238800"
        assertTrue(canSubmit())

        // Outside Singapore the item is delivered: the address is all it needs.
        viewModel.country = CountryModel(2, "ID", "Indonesia", "+62", 1, true)
        // The day and slot are cleared so the next check shows they are not what lets this case
        // submit.
        viewModel.pickUpDate = ""
        viewModel.selectedTimeSlot = null
        assertTrue(canSubmit())
        viewModel.postalCode = ""
        // Emptying only the postal code is enough to block the submit outside Singapore.
        assertEquals(false, canSubmit())
    }

    /** The row ConsignmentItemAdapter binds for [item] on the [type] tab. */
    private fun row(type: ListingType, item: ConsignmentItemModel): ListItemListingBinding {
        // The four callbacks do nothing because these checks only read what the row binds.
        val adapter = ConsignmentItemAdapter(type, {}, {}, {}, {})
        adapter.submitList(listOf(item))
        // Inflating under the app theme gives the row layout its themed attributes, which the bare
        // application context would not supply.
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_FirstLux))
        // View type 0 is passed because the adapter is asked for its one kind of row here.
        val holder = adapter.onCreateViewHolder(parent, 0)
        // Position 0 is the only item submitted, so the bind reads it straight from the list.
        adapter.onBindViewHolder(holder, 0)
        return holder.binding
    }

    @Test
    fun aListingRowShowsWhatItsStatusCallsFor() {
        // One pending offer, enough for the row to show its offer section in place of the empty
        // one.
        val offer = OfferModel(9, 4, null, 7, null, 10000.0, OfferStatus.PENDING, 8333.0, null, null, null, "SGD")
        with(row(ListingType.PUBLISHED, listing(onSale.copy(offers = listOf(offer))))) {
            assertEquals(View.VISIBLE, viewOffer.visibility)
            assertEquals(View.GONE, viewNoOffer.visibility)
            // 8000.0, set as the minimum offer on both the listing and its inventory, formats with
            // the S$ prefix and two decimals as S$8,000.00.
            assertEquals("S$8,000.00", tvMinOfferPrice.text.toString())
        }
        assertEquals(View.VISIBLE, row(ListingType.PUBLISHED, listing(onSale)).viewNoOffer.visibility)
        // A withdrawal on the item shows its details and hides the take-back price.
        with(row(ListingType.PUBLISHED, listing(onSale.copy(withDraw = DeliveryModel(5))))) {
            assertEquals(View.VISIBLE, viewWithDrawDetails.visibility)
            assertEquals(View.GONE, tvTakeBackPrice.visibility)
        }
        // A pending item whose review suggested prices: 8000.0 and 7000.0 show as S$8,000.00 and
        // S$7,000.00.
        val suggested = listing(null).copy(
            adminReviewStatus = AdminReviewStatus.SUGGESTED_PRICE, suggestTakeBackPrice = 8000.0, suggestMinOfferPrice = 7000.0, suggestReason = "Recent sales",
        )
        with(row(ListingType.PENDING, suggested)) {
            assertEquals(View.VISIBLE, viewSuggestedPriceChange.visibility)
            assertEquals("S$8,000.00", tvSuggestedTakeBackPrice.text.toString())
            assertEquals("S$7,000.00", tvSuggestedMinOfferPrice.text.toString())
        }
        // With no suggestion recorded, the pending row keeps that section hidden.
        assertEquals(View.GONE, row(ListingType.PENDING, listing(null)).viewSuggestedPriceChange.visibility)
        with(row(ListingType.REJECTED, listing(null).copy(rejectedReason = "Blurred photos"))) {
            assertEquals(View.VISIBLE, viewRejection.visibility)
            // The rejection reason is shown exactly as stored on the listing.
            assertEquals("Blurred photos", tvRejectionReason.text.toString())
        }
    }
}
