/*
 * Supplies the reusable SQL statement that deletes every row from the currency table.
 */
package app.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class CurrencyClearStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
    override fun createQuery(): String {
        val query = "DELETE FROM currency"
        return query
    }
}
