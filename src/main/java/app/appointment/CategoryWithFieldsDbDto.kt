/*
 * Pairs one category row with the list of its field rows.
 */
package app.appointment

data class CategoryWithFieldsDbDto(
    val category: CategoryDbDto,
    val fields: List<CategoryFieldDbDto>
)
