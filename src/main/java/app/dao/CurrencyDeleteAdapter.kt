/*
 * Binds a CurrencyDbDto's code into a statement that deletes the matching currency row. Other
 * fields are ignored, so code acts as the row key.
 */
package app.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.appointment.CurrencyDbDto

internal class CurrencyDeleteAdapter(
    database: RoomDatabase
) : EntityDeletionOrUpdateAdapter<CurrencyDbDto>(database) {
    override fun createQuery(): String = "DELETE FROM `currency` WHERE `code` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: CurrencyDbDto) {
        statement.bindString(1, entity.code)
    }
}
