package app.appointment

// A user together with the columns of its country
data class UserWithCountryDbDto(
    val user: UserDbDto,
    val cId: Int,
    val cCode: String,
    val cName: String,
    val cPhoneCode: String,
    val cRegionId: Int,
    val cIsShippable: Boolean
)
