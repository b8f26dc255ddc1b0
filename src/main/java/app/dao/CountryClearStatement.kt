/*
 * Supplies the reusable SQL statement that deletes every row from the country table.
 */
package app.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class CountryClearStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
    override fun createQuery(): String {
        val query = "DELETE FROM country"
        return query
    }
}
