/*
 * Holds one user's account and contact details; mobile, country id and currency may be null.
 */
package app.appointment

data class UserDbDto(
    val id: Long,
    val email: String,
    val mobile: String?,
    val name: String,
    val username: String,
    val gender: String,
    val phoneCode: String,
    val countryId: Int?,
    val currency: String?
)
