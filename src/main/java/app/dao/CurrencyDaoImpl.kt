/*
 * Implements CurrencyDao by hand against Room's low-level APIs for the currency table. clear and
 * insert each run a prepared statement inside an explicit transaction on CoroutinesRoom.execute,
 * so a failure rolls back. transform routes a single item through insert, and clearThenInsert
 * wraps the inherited clear-then-insert in an outer transaction. getAllCurrencies reads every row,
 * with no filter or order, and maps the columns by name.
 */
package app.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import app.appointment.CurrencyDbDto
import java.util.concurrent.Callable

class CurrencyDaoImpl (private val db: RoomDatabase) : CurrencyDao() {

    private val insertAdapter = CurrencyInsertAdapter(db)
    private val deleteAdapter = CurrencyDeleteAdapter(db)
    private val clearAdapter = CurrencyClearStatement(db)

    override suspend fun clear() = CoroutinesRoom.execute(
        db,
        true,
        Callable {
            // The shared statement is released in the outer finally even if the delete throws, so
            // the next clear can acquire it again.
            val statement = clearAdapter.acquire()
            try {
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                    Unit
                } finally {
                    db.endTransaction()
                }
            } finally {
                clearAdapter.release(statement)
            }
        }
    )

    /**
     * Uses one transaction per call. INSERT OR REPLACE overwrites conflicting rows, and any
     * failure rolls back the whole list.
     */
    override suspend fun insert(items: List<CurrencyDbDto>)
        = CoroutinesRoom.execute(
            db,
            true,
            Callable {
                db.beginTransaction()
                try {
                    insertAdapter.insert(items)
                    db.setTransactionSuccessful()
                    Unit
                } finally {
                    db.endTransaction()
                }
            }
        )

    override suspend fun transform(itemToPublish: CurrencyDbDto) = insert(listOf(itemToPublish))

    // Runs the base implementation inside a single transaction
    override suspend fun clearThenInsert(items: List<CurrencyDbDto>) = db.withTransaction {
        // Any work done by the base call commits or rolls back together with this outer
        // transaction.
        super.clearThenInsert(items)
    }

    override suspend fun getAllCurrencies(): List<CurrencyDbDto> {
        // There is no ORDER BY, so the row order is whatever SQLite returns.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM currency", 0)
        return CoroutinesRoom.execute(
            db,
            false,
            CancellationSignal(),
            Callable {
                val cursor = query(db, query, false, null)
                try {
                    val codeIndex = getColumnIndexOrThrow(cursor, "code")
                    val symbolIndex = getColumnIndexOrThrow(cursor, "symbol")
                    val countryCodeIndex = getColumnIndexOrThrow(cursor, "countryCode")
                    val list = ArrayList<CurrencyDbDto>(cursor.count)
                    while (cursor.moveToNext()) {
                        list.add(
                            CurrencyDbDto(
                                code = cursor.getString(codeIndex),
                                symbol = cursor.getString(symbolIndex),
                                countryCode = cursor.getString(countryCodeIndex),
                            )
                        )
                    }
                    list
                } finally {
                    // This runs on success or failure and returns the pooled query. The query must
                    // not be reused after release.
                    cursor.close()
                    query.release()
                }
            }
        )
    }

}
