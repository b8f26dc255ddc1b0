/*
 * Describes an order as it arrives in JSON, with Gson's @SerializedName mapping snake_case keys
 * onto camelCase properties. Line items nest as OrderItemApiDto, and each of them may wrap a
 * PublishItemApiDto inventory record.
 */
package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Amounts are plain Doubles that default to 0.0 and sit beside a currency code string. Status is
 * the only var, so it can be changed on an existing instance without calling copy.
 */
data class OrderApiDto(
    val id: Long,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("receipt_number") val receiptNumber: String?,
    var status: String,
    @SerializedName("delivery_method") val deliveryMethod: String?,
    @SerializedName("delivery_fee") val deliveryFee: Double = 0.0,
    @SerializedName("delivery_status") val deliveryStatus: String?,
    @SerializedName("payment_expire_at") val paymentExpireAt: String?,
    @SerializedName("country_code") val countryCode: String?,
    val address: String?,
    @SerializedName("postal_code") val postalCode: String?,
    @SerializedName("pickup_date") val pickupDate: String?,
    @SerializedName("pickup_from_time") val pickupTimeFrom: String?,
    @SerializedName("pickup_to_time") val pickupTimeTo: String?,
    @SerializedName("payment_type") val paymentType: String?,
    @SerializedName("payment_id") val paymentId: String?,
    @SerializedName("payment_fee") val paymentFee: Double = 0.0,
    val items: List<OrderItemApiDto>,
    val subtotal: Double = 0.0,
    @SerializedName("total_amount") val totalAmount: Double = 0.0,
    @SerializedName("user_id") val userId: Long?,
    val history: List<HistoryItemApiDto>? = null,
    @SerializedName("form_url") val formUrl: String? = null,
    val type: String? = null,
    val currency: String
) {
    /**
     * One purchased line of an order. Inventory and offerId are both nullable, so an item may
     * carry neither, while sellingPrice and currency are required.
     */
    data class OrderItemApiDto(
        val id: Long,
        val inventory: PublishItemApiDto?,
        @SerializedName("offer_id") val offerId: Long?,
        @SerializedName("selling_price") val sellingPrice: Double,
        val currency: String
    )
}
