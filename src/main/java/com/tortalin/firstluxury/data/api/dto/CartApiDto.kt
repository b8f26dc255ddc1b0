package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only deliveryFee has a default, 0.0 when the constructor omits it. id, isUpdatedPrice and items
 * are non-null and required, and every other field, including userId, may be null.
 */
data class CartApiDto(
    val id: Long,
    @b_2("created_at")
    val createdAt: String?,
    @b_2("updated_at")
    val updatedAt: String?,
    @b_2("receipt_number")
    val receiptNumber: String?,
    @b_2("delivery_method")
    val deliveryMethod: String?,
    @b_2("delivery_fee")
    val deliveryFee: Double = 0.0,
    @b_2("country_code")
    val countryCode: String?,
    @b_2("city_name")
    val cityName: String?,
    val address: String?,
    @b_2("postal_code")
    val postalCode: String?,
    @b_2("pickup_date")
    val pickupDate: String?,
    @b_2("pickup_from_time")
    val pickupTimeFrom: String?,
    @b_2("pickup_to_time")
    val pickupTimeTo: String?,
    @b_2("payment_method")
    val paymentMethod: String?,
    @b_2("payment_id")
    val paymentId: String?,
    @b_2("is_updated_price")
    val isUpdatedPrice: Boolean,
    val items: List<CartItemApiDto>,
    @b_2("user_id")
    val userId: Long?
)
