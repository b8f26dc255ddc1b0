/*
 * Room-backed storage for the store table. transform inserts or replaces a store under the id it
 * already carries. The two read methods, getAllStores and getStoreByCountryCode, run cancellable
 * queries and map each row to a StoreDbDto. deleteAll runs a shared DELETE in an explicit
 * transaction. clearThenInsert reuses the base class's delete-then-insert sequence but runs it
 * inside withTransaction. Because Room runs nested writes inside an open withTransaction block as
 * part of that transaction, a failure after the delete undoes the whole replacement.
 */
package app.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import app.appointment.StoreDbDto

@Suppress("CAST_NEVER_SUCCEEDS")
class StoreDaoImpl(private val database: RoomDatabase) : StoreDao() {
  private val insertAdapter = StoreInsertAdapter(this.database)

  private val deleteAdapter = StoreDeleteAdapter(this.database)

  private val deleteAllQuery = StoreDeleteAllQuery(this.database)

  /**
   * Wrapping the base sequence means the deleteAll and the list insert commit together. Without
   * it, a failed insert would leave the table empty.
   */
  public override suspend fun clearThenInsert(list: List<StoreDbDto>): Unit =
      database.withTransaction { super/*<app.dao.StoreDao>*/.clearThenInsert(list) }

  /**
   * Runs in a transaction and returns the row id written. The insert has no nullif, so the
   * entity's id is used as given.
   */
  public override suspend fun transform(entity: StoreDbDto): Long =
      androidx.room.CoroutinesRoom.execute(this@StoreDaoImpl.database, true,
          java.util.concurrent.Callable<kotlin.Long> {
    val _result = insertAdapter.insertAndReturnId(entity)
    return@Callable _result
  })

  public override suspend fun getAllStores(): List<StoreDbDto> {
    // No ORDER BY is given, so the caller should not rely on row order. An empty table yields an
    // empty list.
    val _sql: String = "SELECT * FROM store"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return androidx.room.CoroutinesRoom.execute(this@StoreDaoImpl.database, false,
        _cancellationSignal, java.util.concurrent.Callable<List<StoreDbDto>> {
      val _cursor: Cursor = query(this@StoreDaoImpl.database, _statement, false, null)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor, "country")
        val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
        val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "countryCode")
        // Pre-sized from the row count so the list does not grow while the rows are added.
        val _result: MutableList<StoreDbDto> = ArrayList<StoreDbDto>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: StoreDbDto
          val _tmpId: Int
          // id is read as an Int, matching the Int field in StoreDbDto, which the insert adapter
          // widens to Long.
          _tmpId = _cursor.getInt(_cursorIndexOfId)
          val _tmpCountry: String
          // country and countryCode are read without NULL checks. Only city is treated as
          // nullable.
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry)
          val _tmpCity: String?
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity)
          }
          val _tmpCountryCode: String
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode)
          _item = StoreDbDto(_tmpId,_tmpCountry,_tmpCity,_tmpCountryCode)
          _result.add(_item)
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  public override suspend fun getStoreByCountryCode(countryCode: String): StoreDbDto? {
    // LIMIT 1 returns at most one store even if several share a country code. Without ORDER BY,
    // which one comes back is not defined.
    val _sql: String = "SELECT * FROM store WHERE store.countryCode = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The code is bound as a string parameter instead of being spliced into the SQL text.
    _statement.bindString(_argIndex, countryCode)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return androidx.room.CoroutinesRoom.execute(this@StoreDaoImpl.database, false,
        _cancellationSignal, java.util.concurrent.Callable<StoreDbDto?> {
      val _cursor: Cursor = query(this@StoreDaoImpl.database, _statement, false, null)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor, "country")
        val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
        val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "countryCode")
        val _result: StoreDbDto?
        if (_cursor.moveToFirst()) {
          val _tmpId: Int
          _tmpId = _cursor.getInt(_cursorIndexOfId)
          val _tmpCountry: String
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry)
          val _tmpCity: String?
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity)
          }
          val _tmpCountryCode: String
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode)
          _result = StoreDbDto(_tmpId,_tmpCountry,_tmpCity,_tmpCountryCode)
        } else {
          _result = null
        }
        return@Callable _result
      } finally {
        // The cursor and statement are released on both the success and the exception path.
        _cursor.close()
        _statement.release()
      }
    })
  }

  public override suspend fun deleteAll(): Unit {
    androidx.room.CoroutinesRoom.execute(this@StoreDaoImpl.database, true,
        java.util.concurrent.Callable<kotlin.Unit> {
      // Takes the shared DELETE statement. The outer finally releases it after the transaction
      // ends.
      val _stmt: SupportSQLiteStatement = deleteAllQuery.acquire()
      try {
        this@StoreDaoImpl.database.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          // Reached only if the delete succeeds. Otherwise endTransaction rolls it back.
          this@StoreDaoImpl.database.setTransactionSuccessful()
        } finally {
          this@StoreDaoImpl.database.endTransaction()
        }
      } finally {
        deleteAllQuery.release(_stmt)
      }
    })
  }

  private class StoreInsertAdapter(
    database: RoomDatabase,
  ) : EntityInsertionAdapter<StoreDbDto>(database) {
    /**
     * Unlike the other tables' inserts, the id is bound without nullif. An id of 0 is stored as 0,
     * and an existing row with the same id is replaced.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `store` (`id`,`country`,`city`,`countryCode`) VALUES (?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: StoreDbDto) {
      // The Int id is widened to Long because bindLong is the only integer binder.
      statement.bindLong(1, entity.id.toLong())
      statement.bindString(2, entity.country)
      // city is the one nullable column, so it gets an explicit bindNull.
      if (entity.city == null) {
        statement.bindNull(3)
      } else {
        statement.bindString(3, entity.city)
      }
      statement.bindString(4, entity.countryCode)
    }
  }

  private class StoreDeleteAdapter(
    database: RoomDatabase,
  ) : EntityDeletionOrUpdateAdapter<StoreDbDto>(database) {
    /**
     * Removes a store by id only.
     */
    override fun createQuery(): String = "DELETE FROM `store` WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: StoreDbDto) {
      statement.bindLong(1, entity.id.toLong())
    }
  }

  private class StoreDeleteAllQuery(
    database: RoomDatabase,
  ) : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
      // Has no parameters and empties the store table.
      val query = "DELETE FROM store"
      return query
    }
  }
}
