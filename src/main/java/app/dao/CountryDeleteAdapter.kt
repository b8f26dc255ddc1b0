/*
 * Binds a CountryDbDto's id into a statement that deletes the matching country row. Other fields
 * are ignored, so only the id needs to be correct.
 */
package app.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.appointment.CountryDbDto

internal class CountryDeleteAdapter(
    database: RoomDatabase
) : EntityDeletionOrUpdateAdapter<CountryDbDto>(database) {
    override fun createQuery(): String = "DELETE FROM `country` WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: CountryDbDto) {
        statement.bindLong(1, entity.id.toLong())
    }
}
