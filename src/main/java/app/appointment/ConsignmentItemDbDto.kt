/*
 * Carries one consignment item as an immutable value: prices, descriptive attributes, damage and
 * completion details, photo and receipt lists, and three integer review statuses; nullable fields
 * may be absent.
 */
package app.appointment

/**
 * As a data class it compares by all fields, the lists included.
 */
data class ConsignmentItemDbDto(
    val id: Long,
    val consignmentId: Long?,
    val sku: String?,
    val brand: String,
    val otherBrand: String?,
    val category: String,
    val takeBackPrice: Double,
    val purchasePrice: Double?,
    val isMinOfferPrice: Boolean,
    val minOfferPrice: Double?,
    val model: String?,
    val condition: String?,
    val size: String?,
    val rejectedReason: String?,
    val isDamage: Boolean,
    val damageInfo: String,
    val othersDamage: String?,
    val isCompletionSet: Boolean,
    val completionSet: String?,
    val isDropOff: Int?,
    val photos: List<String>,
    val receipts: List<String>,
    val adminReviewStatus: Int,
    val execReviewStatus: Int,
    val whsReviewStatus: Int,
    val suggestMinOfferPrice: Double?,
    val suggestTakeBackPrice: Double?,
    val suggestReason: String?,
    val index: Int?
)
