package app.dao

import app.appointment.CategoryFieldDbDto
import app.functional.Action

/**
 * Adds deleteAll to the single-item insert from Action.
 */
abstract class CategoryFieldDaoBase : Action<CategoryFieldDbDto> {

    // Single field insert; returns the generated dbId, which the field's options keep as fieldId
    abstract override suspend fun insert(item: CategoryFieldDbDto): Long

    override suspend fun transform(itemToPublish: CategoryFieldDbDto): Any? = insert(itemToPublish)

    // Delete all category fields
    abstract suspend fun deleteAll()
}
