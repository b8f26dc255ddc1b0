/*
 * Holds one delivery record read from a JSON API response, with @SerializedName mapping the
 * snake_case keys onto camelCase properties. Dates, times, method and status stay raw strings and
 * are not parsed here.
 */
package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-nullable, so any other key that is absent comes through as null. The backticked
 * `return` property uses a Kotlin keyword as its name, so it matches the JSON key "return" and
 * holds a nested ConsignmentApiDto alongside returnId.
 */
data class DeliveryApiDto(
    val id: Long,
    val address: String? = null,
    @SerializedName("postal_code") val postalCode: String? = null,
    @SerializedName("collection_info") val collectionInfo: String? = null,
    @SerializedName("country_name") val countryName: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("delivery_date") val deliveryDate: String? = null,
    @SerializedName("delivery_from_time") val deliveryFromTime: String? = null,
    @SerializedName("delivery_method") val deliveryMethod: String? = null,
    @SerializedName("delivery_to_time") val deliveryToTime: String? = null,
    @SerializedName("inventory_id") val inventoryId: Long? = null,
    @SerializedName("packed_at") val packedAt: String? = null,
    val `return`: ConsignmentApiDto? = null,
    @SerializedName("return_id") val returnId: Long? = null,
    @SerializedName("shipped_at") val shippedAt: String? = null,
    @SerializedName("signature_remarks") val signatureRemarks: String? = null,
    @SerializedName("signature_url") val signatureUrl: String? = null,
    val status: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
)
