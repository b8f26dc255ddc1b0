/*
 * Abstract Action over ConsignmentItemDbDto. It declares suspend reads, a delete-all and a Flow
 * for observing items, and subclasses implement them all.
 */
package app.dao

import app.appointment.ConsignmentItemDbDto
import app.functional.Action
import kotlinx.coroutines.flow.Flow

abstract class CategoryWithFieldsDaoBase : Action<ConsignmentItemDbDto> {

    abstract suspend fun getAllWithFields(): List<ConsignmentItemDbDto>

    /**
     * Deletes the draft item with this id.
     */
    abstract suspend fun getFieldsOf(id: Long)

    abstract fun observeCategories(): Flow<List<ConsignmentItemDbDto>>

    abstract suspend fun deleteAll()
}
