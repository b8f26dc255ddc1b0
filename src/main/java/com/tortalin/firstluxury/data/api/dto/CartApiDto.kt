/*
 * Gson-mapped cart or order record: receipt number, delivery method and fee, address, pickup date
 * and time window, payment details, a price-changed flag, line items and the user id. Most scalar
 * fields are nullable.
 */
package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

data class CartApiDto(
    val id: Long,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("receipt_number")
    val receiptNumber: String?,
    @SerializedName("delivery_method")
    val deliveryMethod: String?,
    @SerializedName("delivery_fee")
    val deliveryFee: Double = 0.0,
    @SerializedName("country_code")
    val countryCode: String?,
    @SerializedName("city_name")
    val cityName: String?,
    val address: String?,
    @SerializedName("postal_code")
    val postalCode: String?,
    @SerializedName("pickup_date")
    val pickupDate: String?,
    @SerializedName("pickup_from_time")
    val pickupTimeFrom: String?,
    @SerializedName("pickup_to_time")
    val pickupTimeTo: String?,
    @SerializedName("payment_method")
    val paymentMethod: String?,
    @SerializedName("payment_id")
    val paymentId: String?,
    @SerializedName("is_updated_price")
    val isUpdatedPrice: Boolean,
    val items: List<CartItemApiDto>,
    @SerializedName("user_id")
    val userId: Long?
)
