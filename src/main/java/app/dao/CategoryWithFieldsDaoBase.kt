package app.dao

import app.appointment.ConsignmentItemDbDto
import app.functional.Action
import kotlinx.coroutines.flow.Flow as r_2

abstract class CategoryWithFieldsDaoBase : Action<ConsignmentItemDbDto> {

    abstract suspend fun getAllWithFields(): List<ConsignmentItemDbDto>

    /**
     * Deletes the draft item with this id.
     */
    abstract suspend fun getFieldsOf(id: Long)

    abstract fun observeCategories(): r_2<List<ConsignmentItemDbDto>>

    abstract suspend fun deleteAll()
}
