/*
 * Parcelable cart record holding delivery, pickup and payment details plus line items, with a
 * check that the chosen delivery method has its fields filled. Only country is mutable; the check
 * reads it, not countryCode or cityName.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CartModel(
    val id: Long,
    val createdAt: String?,
    val updatedAt: String?,
    val receiptNumber: String?,
    val deliveryMethod: String?, // pickup or doorstep
    val deliveryFee: Double = 0.0,
    val countryCode: String?,
    val cityName: String?,
    var country: CountryModel? = null,
    val address: String?,
    val postalCode: String?,
    val pickupDate: String?,
    val pickupTimeFrom: String?,
    val pickupTimeTo: String?,
    val paymentMethod: PaymentMethodType,
    val paymentId: String?,
    val isUpdatedPrice: Boolean?,
    val items: List<CartItemModel>,
    val userId: Long?,
) : Parcelable {

    // Doorstep delivery needs an address; in strict mode it also needs a pickup slot
    fun isValidDeliveryMethod(strict: Boolean): Boolean {
        // Any value other than doorstep, including null or an unknown string, falls to the pickup
        // branch and is false unless it is exactly pickup with a full slot.
        return if (deliveryMethod == "doorstep") {
            if (strict) pickupDate != null && pickupTimeFrom != null && pickupTimeTo != null && country != null && address != null && postalCode != null
            else country != null && address != null && postalCode != null
        } else
            deliveryMethod == "pickup" && pickupDate != null && pickupTimeFrom != null && pickupTimeTo != null
    }
}
