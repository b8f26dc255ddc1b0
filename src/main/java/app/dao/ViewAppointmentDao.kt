/*
 * Declares the Room operations on the view_appointment table: fetch the latest appointment for an
 * inventory id, delete every row, insert a list with replace on conflict, and replace the whole
 * table. clearAndInserts passes to the companion helper, which runs clearAll and then
 * transform(items), in that order.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.appointment.ViewAppointmentDbDto
import app.functional.Action
import java.util.ArrayList

// The name the repositories and the database use for this DAO.
typealias AppointmentDao = ViewAppointmentDao

@Dao
abstract class ViewAppointmentDao : Action<ViewAppointmentDbDto> {
    /**
     * updatedAt DESC picks the most recent row for the given inventoryId, comparing the stored
     * values. With no match the result is null.
     */
    @Query("""
            SELECT * FROM view_appointment 
            WHERE inventoryId = ?
            ORDER BY updatedAt DESC LIMIT 1
            """)
    abstract suspend fun getByInventoryId(inventoryId: Long): ViewAppointmentDbDto?
    @Transaction
    @Query("DELETE FROM view_appointment")
    abstract suspend fun clearAll()

    @Transaction
    open suspend fun clearAndInserts(items: List<ViewAppointmentDbDto>) {
        clearAndInserts(this, items)
    }
    companion object {
        // Body of clearAndInserts; the generated implementation runs it inside a transaction
        @Transaction
        private suspend fun clearAndInserts(handler: ViewAppointmentDao, items: List<ViewAppointmentDbDto>) {
            handler.clearAll()
            handler.transform(items)
        }
    }
    /**
     * REPLACE overwrites any stored row with the same id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override suspend fun transform(items: List<ViewAppointmentDbDto>) : List<Long>
}
