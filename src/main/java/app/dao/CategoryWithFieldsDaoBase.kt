package app.dao

import app.appointment.ConsignmentItemDbDto
import app.functional.Action

abstract class CategoryWithFieldsDaoBase : Action<ConsignmentItemDbDto> {

    abstract suspend fun getAllWithFields(): List<ConsignmentItemDbDto>

    /**
     * The result is nullable, so callers must handle null separately from an empty list.
     */
    abstract suspend fun getFieldsOf(id: Long): List<ConsignmentItemDbDto>?

    abstract fun observeCategories(): M7.r_2

    abstract suspend fun deleteAll()
}
