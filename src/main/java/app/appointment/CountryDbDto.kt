/*
 * Holds one country's id, code, name, phone code, region and shippable flag.
 */
package app.appointment

data class CountryDbDto(
    val id: Int,
    val code: String,
    val name: String,
    val phoneCode: String,
    val regionId: Int,
    val isShippable: Boolean
)
