/*
 * Clears cart choices that don't fit the first selected item found, returning the adjusted copy,
 * or the cart unchanged when no listed id matches.
 */
package app.usecase

import app.domain.interactor.UseCase
import com.tortalin.firstluxury.domain.model.CartModel
import com.tortalin.firstluxury.domain.model.PaymentMethodType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CartAdjuster : UseCase<CartModel, CartAdjuster.CartAdjustParams>() {

    data class CartAdjustParams(
        val cart: CartModel,
        val selectedItems: List<Long>
    )

    override suspend fun execute(params: CartAdjustParams): CartModel {
        var cart = params.cart
        /**
         * Only the first matching item in cart order is checked, even when several ids are
         * selected.
         */
        val selectedItem = cart.items.find { params.selectedItems.contains(it.id) }
        if (selectedItem != null) {
            // City and pickup slot are checked only when a delivery method is set; payment is
            // checked regardless.
            if (cart.deliveryMethod != null) {
                // A pickup store in another country than the item's cannot be kept
                if (selectedItem.location?.countryCode != params.cart.countryCode) {
                    if (params.cart.deliveryMethod == "pickup") {
                        cart = cart.copy(cityName = null)
                    }
                }
                if (cart.pickupDate != null) {
                    val calendar = Calendar.getInstance()
                    // An unparseable date is swallowed, which leaves the calendar at now, before
                    // the threshold, so the slot is cleared.
                    try {
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                        dateFormat.parse(cart.pickupDate!!)?.let {
                            calendar.timeInMillis = it.time
                        }
                    } catch (e: Exception) { }
                    // The pickup slot must lie at least two days ahead
                    val todayCalendar = Calendar.getInstance()
                    todayCalendar.add(Calendar.DAY_OF_YEAR, 2)
                    // Year and then day of year are compared, ignoring time: on Dec 30 the
                    // threshold is Jan 1 of next year, so a Dec 31 pickup is cleared and a Jan 1
                    // pickup is kept.
                    if (calendar.get(Calendar.YEAR) < todayCalendar.get(Calendar.YEAR)
                        || (calendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR) &&
                                calendar.get(Calendar.DAY_OF_YEAR) <
                                todayCalendar.get(Calendar.DAY_OF_YEAR))
                    ) {
                        cart = cart.copy(
                            pickupDate = null,
                            pickupTimeFrom = null,
                            pickupTimeTo = null
                        )
                    }
                }
            }
            if (cart.paymentMethod == PaymentMethodType.VIRTUAL_ACCOUNT) {
                // A null item location also counts as outside ID, so the payment method is reset
                // to NONE.
                if (selectedItem.location?.countryCode != "ID") {
                    cart = cart.copy(paymentMethod = PaymentMethodType.NONE)
                }
            }
        }

        return cart
    }
}
