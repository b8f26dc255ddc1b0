package app.dao

import app.appointment.CategoryFieldDbDto
import app.functional.Action

/**
 * Adds deleteAll to the single-item insert from Action.
 */
abstract class CategoryFieldDaoBase : Action<CategoryFieldDbDto> {

    // Single field insert
    abstract override suspend fun insert(item: CategoryFieldDbDto)

    // Delete all category fields
    abstract suspend fun deleteAll()
}
