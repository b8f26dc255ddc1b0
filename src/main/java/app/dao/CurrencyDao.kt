/*
 * Declares the Room DAO contract for the currency table. Its clearThenInsert, marked as one
 * transaction, empties the table before inserting, because the reverse order would wipe the new
 * rows.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.appointment.CurrencyDbDto
import app.functional.Action

@Dao
abstract class CurrencyDao : Action<CurrencyDbDto> {

    @Query("DELETE FROM currency")
    abstract suspend fun clear()

    @Query("""SELECT * FROM currency""")
    abstract suspend fun getAllCurrencies(): List<CurrencyDbDto>

    @Transaction
    open suspend fun clearThenInsert(items: List<CurrencyDbDto>) {
        this.clear()
        this.insert(items)
    }
}
