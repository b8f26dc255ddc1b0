/*
 * Declares the Room operations on the category table: read all categories as
 * CategoryWithFieldsDbDto inside a transaction, delete every row, and replace the contents. The
 * replace path runs clearAll and then the inherited transform, in that order, through the
 * companion helper.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.appointment.CategoryDbDto
import app.appointment.CategoryWithFieldsDbDto
import app.functional.Action
import java.util.ArrayList

@Dao
abstract class CategoryDao : Action<CategoryDbDto> {
    @Transaction
    @Query("SELECT * FROM category")
    abstract suspend fun getAll(): List<CategoryWithFieldsDbDto>

    @Transaction
    @Query("DELETE FROM category")
    abstract suspend fun clearAll()

    @Transaction
    open suspend fun clearThenInsert(items: List<CategoryDbDto>) {
        clearThenInsert(this, items)
    }
    companion object {
        // Body of clearThenInsert; the generated implementation runs it inside a transaction
        @Transaction
        private suspend fun clearThenInsert(handler: CategoryDao, items: List<CategoryDbDto>) {
            handler.clearAll()
            handler.transform(items)
        }
    }
}
