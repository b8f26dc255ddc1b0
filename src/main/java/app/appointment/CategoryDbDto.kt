/*
 * Plain category row; imageUrl may be null, unlike in the brand row.
 */
package app.appointment

data class CategoryDbDto(
    val id: Long,
    val title: String,
    val imageUrl: String?,
    val sortOrder: Int
)
