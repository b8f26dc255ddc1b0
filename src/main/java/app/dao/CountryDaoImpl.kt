/*
 * Reads and writes the country table through Room's low-level APIs for the abstract CountryDao.
 * Writes go through the statement adapters held as fields, each run on CoroutinesRoom.execute
 * inside an explicit begin, mark-success and end transaction, so a failure rolls back. transform
 * and insertAllInTransaction both go through insert. Reads acquire a pooled RoomSQLiteQuery, bind
 * arguments, map each cursor row to a CountryDbDto by column name, and then close the cursor and
 * release the query in a finally block. The two list reads put SG first, ID second, then the rest
 * by name.
 */
package app.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import app.appointment.CountryDbDto
import java.util.concurrent.Callable

class CountryDaoImpl(private val db: RoomDatabase) : CountryDao() {

    /**
     * Binds each CountryDbDto into an INSERT OR REPLACE statement, and is used here only by
     * insert.
     */
    private val insertAdapter = CountryInsertAdapter(db)
    private val deleteAdapter = CountryDeleteAdapter(db)
    /**
     * Shared DELETE FROM country statement that clear acquires and must release after each use.
     */
    private val clearAdapter = CountryClearStatement(db)

    override suspend fun clear() = CoroutinesRoom.execute(
        db,
        true,
        Callable {
            // acquire hands out the cached statement. The outer finally releases it even if the
            // delete or the transaction throws, so later clear calls can acquire it again.
            val statement = clearAdapter.acquire()
            try {
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    // Marking success before endTransaction commits the delete. If
                    // executeUpdateDelete throws, this line is skipped and endTransaction rolls
                    // the delete back.
                    db.setTransactionSuccessful()
                    // Callable needs a return value, and Unit makes clear return Unit.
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
     * Both this and transform reuse insert, which already wraps the batch in one transaction.
     * transform wraps its single item in a one-element list.
     */
    override suspend fun insertAllInTransaction(items: List<CountryDbDto>) = insert(items)

    override suspend fun transform(itemToPublish: CountryDbDto) = insert(listOf(itemToPublish))

    // Runs the base implementation inside a single transaction
    override suspend fun clearThenInsert(items: List<CountryDbDto>) = db.withTransaction {
        // Any work done by the base call commits or rolls back together with this outer
        // transaction.
        super.clearThenInsert(items)
    }

    override suspend fun getList(): List<CountryDbDto> {
        // The CASE gives SG rank 1, ID rank 2 and every other code rank 3, and ties then sort by
        // name. For example, AU Australia, ID Indonesia, MY Malaysia and SG Singapore come back as
        // SG, ID, AU, MY. The second argument sizes the query for one bind argument.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM country WHERE isShippable=? \n        ORDER BY CASE WHEN code='SG' THEN 1 WHEN code='ID' THEN 2 ELSE 3 END, name",
            1
        )
        // Only shippable countries are selected
        query.bindLong(1, 1L)
        // The false flag keeps this read out of a transaction. The CancellationSignal lets
        // cancelling the calling coroutine cancel the running query.
        return CoroutinesRoom.execute(
            db,
            false,
            CancellationSignal(),
            Callable {
                val cursor = query(db, query, false, null)
                try {
                    // Column indexes are looked up by name once, before the loop. A missing column
                    // throws instead of letting the loop read the wrong field.
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val codeIndex = getColumnIndexOrThrow(cursor, "code")
                    val nameIndex = getColumnIndexOrThrow(cursor, "name")
                    val phoneCodeIndex = getColumnIndexOrThrow(cursor, "phoneCode")
                    val regionIdIndex = getColumnIndexOrThrow(cursor, "regionId")
                    val isShippableIndex = getColumnIndexOrThrow(cursor, "isShippable")
                    // cursor.count presizes the list. When no row matches, the method returns an
                    // empty list, not null.
                    val list = ArrayList<CountryDbDto>(cursor.count)
                    while (cursor.moveToNext()) {
                        // isShippable is stored as an integer, so any nonzero value maps to true.
                        list.add(
                            CountryDbDto(
                                id = cursor.getInt(idIndex),
                                code = cursor.getString(codeIndex),
                                name = cursor.getString(nameIndex),
                                phoneCode = cursor.getString(phoneCodeIndex),
                                regionId = cursor.getInt(regionIdIndex),
                                isShippable = cursor.getInt(isShippableIndex) != 0,
                            )
                        )
                    }
                    list
                } finally {
                    // This runs whether the mapping succeeds or throws, and it returns the pooled
                    // query. The query must not be used after release.
                    cursor.close()
                    query.release()
                }
            }
        )
    }

    override suspend fun getByCode(code: String): CountryDbDto? {
        // Because of LIMIT 1, if several rows share a code, only one of them is returned.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM country WHERE code=? LIMIT 1", 1)
        query.bindString(1, code)
        return CoroutinesRoom.execute(
            db,
            false,
            CancellationSignal(),
            Callable {
                val cursor = query(db, query, false, null)
                try {
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val codeIndex = getColumnIndexOrThrow(cursor, "code")
                    val nameIndex = getColumnIndexOrThrow(cursor, "name")
                    val phoneCodeIndex = getColumnIndexOrThrow(cursor, "phoneCode")
                    val regionIdIndex = getColumnIndexOrThrow(cursor, "regionId")
                    val isShippableIndex = getColumnIndexOrThrow(cursor, "isShippable")
                    // moveToFirst is false when no row has the code, so the method returns null
                    // instead of throwing.
                    if (cursor.moveToFirst()) {
                        CountryDbDto(
                            id = cursor.getInt(idIndex),
                            code = cursor.getString(codeIndex),
                            name = cursor.getString(nameIndex),
                            phoneCode = cursor.getString(phoneCodeIndex),
                            regionId = cursor.getInt(regionIdIndex),
                            isShippable = cursor.getInt(isShippableIndex) != 0,
                        )
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                    query.release()
                }
            }
        )
    }

    /**
     * Uses the same SG, ID, then name ordering as getList, but with no filter and no bind
     * arguments.
     */
    override suspend fun getAll(): List<CountryDbDto> {
        // Zero bind arguments, matching the query's lack of placeholders.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM country \n         ORDER BY CASE WHEN code='SG' THEN 1 WHEN code='ID' THEN 2 ELSE 3 END, name",
            0
        )
        return CoroutinesRoom.execute(
            db,
            false,
            CancellationSignal(),
            Callable {
                val cursor = query(db, query, false, null)
                try {
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val codeIndex = getColumnIndexOrThrow(cursor, "code")
                    val nameIndex = getColumnIndexOrThrow(cursor, "name")
                    val phoneCodeIndex = getColumnIndexOrThrow(cursor, "phoneCode")
                    val regionIdIndex = getColumnIndexOrThrow(cursor, "regionId")
                    val isShippableIndex = getColumnIndexOrThrow(cursor, "isShippable")
                    // Same row mapping as getList, but every row is returned, shippable or not.
                    val list = ArrayList<CountryDbDto>(cursor.count)
                    while (cursor.moveToNext()) {
                        list.add(
                            CountryDbDto(
                                id = cursor.getInt(idIndex),
                                code = cursor.getString(codeIndex),
                                name = cursor.getString(nameIndex),
                                phoneCode = cursor.getString(phoneCodeIndex),
                                regionId = cursor.getInt(regionIdIndex),
                                isShippable = cursor.getInt(isShippableIndex) != 0,
                            )
                        )
                    }
                    list
                } finally {
                    cursor.close()
                    query.release()
                }
            }
        )
    }

    /**
     * Inserts the whole list in one transaction. Under INSERT OR REPLACE, a conflicting row is
     * replaced rather than raising an error. An empty list commits with no changes.
     */
    override suspend fun insert(items: List<CountryDbDto>)
        = CoroutinesRoom.execute(
            db,
            true,
            Callable {
                db.beginTransaction()
                try {
                    insertAdapter.insert(items)
                    // If any row fails, success is never marked and endTransaction rolls back the
                    // whole batch.
                    db.setTransactionSuccessful()
                    Unit
                } finally {
                    db.endTransaction()
                }
            }
        )

}
