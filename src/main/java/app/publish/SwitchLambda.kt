/*
 * Holds a second set of kind-selected callbacks, each with a captured arg beside target. They
 * build a display price from an offer and an exchange result, complete a future from a finished
 * Deferred, switch the search country, and show a picked date before passing it on. Unmatched
 * kinds return null.
 */
package app.publish

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.tortalin.android.core.domain.base.entity.Result
import app.presentation.widgets.SearchResultViewModel
import com.tortalin.firstluxury.domain.model.ExchangeModel
import com.tortalin.firstluxury.domain.model.OfferModel
import com.tortalin.firstluxury.domain.model.Price
import com.tortalin.firstluxury.domain.model.StoreCountry
import com.tortalin.firstluxury.presentation.common.TimeSlotView
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CancellationException

/**
 * Shared one-argument callback; [kind] selects which behaviour runs for [target] and [arg].
 */
class SwitchLambda(val kind: Int, val target: Any?, val arg: Any?) :
    Function1<Any?, Any?> {
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val result = p1 as Result<*>
            target as PublishItemDetailsViewModel
            val price = arg as OfferModel
            // A null value is accepted, but another type throws. Example: an offer of 100 EUR with
            // no exchange gives Price(100, EUR, 100, EUR); an exchange to 110 USD gives Price(100,
            // EUR, 110, USD).
            val exchange = result.value as ExchangeModel?
            // Fall back to the offer's own price and currency when no exchange is available
            target.priceMutable.value = Price(
                price.price,
                price.currency,
                exchange?.amount ?: price.price,
                exchange?.dstCurrency ?: price.currency
            )
            Unit
        }
        1 -> {
            // Works as the completion handler of the Deferred in arg. A null cause means normal
            // completion, which getCompleted requires, while coroutine cancellation arrives as
            // this CancellationException type and cancels the future.
            val cause = p1 as Throwable?
            val completer = target as CallbackToFutureAdapter.Completer<Any?>
            if (cause != null) {
                if (cause is CancellationException) {
                    completer.setCancelled()
                } else {
                    completer.setException(cause)
                }
            } else {
                completer.set((arg as Deferred<Any?>).getCompleted())
            }
            Unit
        }
        2 -> {
            target as SearchResultViewModel
            val country = arg as String
            // The safe call skips the store update when no filters are set. The country becomes
            // null when no store matches, and items are fetched only after both updates.
            target.mutableFilters.value?.selectedStores =
                SearchResultViewModel.storeIdsForCountry(target, country)
            val store = target.stores.find { it.countryCode == country }
            target.mutableCountry.value =
                store?.let { StoreCountry(store.countryCode, store.country) }
            SearchResultViewModel.fetchItems(target)
            Unit
        }
        3 -> {
            val view = target as TimeSlotView
            val cal = Date(p1 as Long)
            // Uses the device's default zone and locale, so the shown day can differ from the UTC
            // day of the same instant.
            val timezone = TimeZone.getDefault()
            val format: DateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).apply {
                timeZone = timezone
            }
            view.binding.dateText.text = format.format(cal)
            (arg as Function1<Date, Unit>).invoke(cal)
        }
        // Any other kind (Navigator's protected state) is in SwitchLambdaLibraryBranches.kt.
        else -> null
    }
}
