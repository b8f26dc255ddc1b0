/*
 * Contract for field-option storage: lookup by field id, clearing the table, plus the inherited
 * transform.
 */
package app.dao

import app.appointment.FieldOptionDbDto
import app.functional.Action

abstract class FieldOptionDao : Action<FieldOptionDbDto> {
    abstract suspend fun getOptionsByFieldId(fieldId: Long): List<FieldOptionDbDto>

    abstract suspend fun deleteAll()
}
