/*
 * Turns each CountryDbDto into an INSERT OR REPLACE of all six country columns, so a conflicting
 * existing row is overwritten instead of failing.
 */
package app.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.appointment.CountryDbDto

internal class CountryInsertAdapter(
    db: RoomDatabase
) : EntityInsertionAdapter<CountryDbDto>(db) {
    override fun createQuery() =
        "INSERT OR REPLACE INTO `country` (`id`,`code`,`name`,`phoneCode`,`regionId`,`isShippable`) VALUES (?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: CountryDbDto) {
        // Bind positions 1 to 6 must follow the column order in createQuery.
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.code)
        statement.bindString(3, entity.name)
        statement.bindString(4, entity.phoneCode)
        statement.bindLong(5, entity.regionId.toLong())
        // The boolean is stored as 1 or 0.
        statement.bindLong(6,if(entity.isShippable)1L else 0L)
    }
}
