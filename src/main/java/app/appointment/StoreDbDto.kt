/*
 * Holds a store's id, country name and code, and an optional city.
 */
package app.appointment

data class StoreDbDto(
    val id: Int,
    val country: String,
    val city: String?,
    val countryCode: String
)
