/*
 * Declares the Room operations on the brand table: read every row ordered by sortOrder, delete
 * every row, and replace the table's contents. clearThenInsert hands off to the companion helper,
 * which deletes first and then inserts through the inherited transform, so old and new rows are
 * never mixed.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.appointment.BrandDbDto
import app.functional.Action
import java.util.ArrayList

@Dao
abstract class BrandDao : Action<BrandDbDto> {
    @Query("SELECT * FROM brand ORDER BY sortOrder ASC")
    abstract suspend fun getAll(): List<BrandDbDto>

    @Transaction
    @Query("DELETE FROM brand")
    abstract suspend fun clearAll()

    @Transaction
    open suspend fun clearThenInsert(items: List<BrandDbDto>) {
        clearThenInsert(this, items)
    }
    companion object {
        // Body of clearThenInsert; the generated implementation runs it inside a transaction
        @Transaction
        private suspend fun clearThenInsert(handler: BrandDao, items: List<BrandDbDto>) {
            handler.clearAll()
            handler.transform(items)
        }
    }
}
