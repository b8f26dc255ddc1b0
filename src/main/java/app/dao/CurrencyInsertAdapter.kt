/*
 * Turns each CurrencyDbDto into an INSERT OR REPLACE of its code, symbol and countryCode, so a
 * conflicting row is overwritten rather than failing. Bind positions 1 to 3 follow the column
 * list.
 */
package app.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.appointment.CurrencyDbDto

internal class CurrencyInsertAdapter(
    db: RoomDatabase
) : EntityInsertionAdapter<CurrencyDbDto>(db) {
    override fun createQuery() =
        "INSERT OR REPLACE INTO `currency` (`code`,`symbol`,`countryCode`)" +
                " VALUES (?,?,?)"
    override fun bind(statement: SupportSQLiteStatement, entity: CurrencyDbDto) {
        statement.bindString(1, entity.code)
        statement.bindString(2, entity.symbol)
        statement.bindString(3, entity.countryCode)
    }
}
