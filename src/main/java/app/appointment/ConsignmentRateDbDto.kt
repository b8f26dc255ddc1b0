/*
 * Holds one fee row: sort order, display texts, price bounds, fee amount and country code.
 */
package app.appointment

data class ConsignmentRateDbDto(
    val id: Int,
    val sortOrder: Int,
    val itemPriceTitle: String,
    val consignmentFee: String,
    val itemPriceFrom: Double,
    val itemPriceTo: Double,
    val consignmentFeePrice: Double,
    val countryCode: String
)
