/*
 * Field row pointing at its category through categoryId; label, type and sortOrder may be null.
 */
package app.appointment

data class CategoryFieldDbDto(
    val dbId: Long,
    val id: String,
    val categoryId: Long,
    val label: String?,
    val type: String?,
    val sortOrder: Int?
)
