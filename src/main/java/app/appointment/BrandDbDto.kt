package app.appointment

/**
 * Unlike CategoryDbDto, imageUrl is non-null here.
 */
data class BrandDbDto(
    val id: Long,
    val title: String,
    @field:P6.b_2("sort_order")
    val sortOrder: Int,
    @field:P6.b_2("image_url")
    val imageUrl: String,
)
