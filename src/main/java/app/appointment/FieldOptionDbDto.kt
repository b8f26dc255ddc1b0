/*
 * Holds one option for a field, with a nullable option id and label.
 */
package app.appointment

data class FieldOptionDbDto(
    val dbId: Long,
    val fieldId: Long,
    val id: String?,
    val label: String?
)
