/*
 * Room-backed storage for the recent_searches table. transform inserts or replaces one row. The
 * two read methods, getRecentSearches and getSearchByQuery, run cancellable queries outside any
 * transaction and map cursor rows to RecentSearchDbDto. updateSearchTime, deleteOlderThan and
 * deleteAll each take a compiled shared statement, bind any arguments, run it inside an explicit
 * transaction and release it afterwards. All of these statements are built once from the same
 * database when the DAO is constructed.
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
import androidx.sqlite.db.SupportSQLiteStatement
import app.appointment.RecentSearchDbDto

@Suppress("CAST_NEVER_SUCCEEDS")
class SearchDaoImpl(private val database: RoomDatabase) : SearchDao {
  private val insertAdapter = SearchInsertAdapter(this.database)

  private val deleteAdapter = SearchDeleteAdapter(this.database)

  private val deleteOlderQuery = SearchDeleteOlderQuery(this.database)

  private val updateTimeQuery = SearchUpdateTimeQuery(this.database)

  private val deleteAllQuery = SearchDeleteAllQuery(this.database)

  /**
   * Runs inside a transaction and returns the row id of the inserted or replacing row.
   */
  public override suspend fun transform(entity: RecentSearchDbDto): Long =
      androidx.room.CoroutinesRoom.execute(this@SearchDaoImpl.database, true,
          java.util.concurrent.Callable<kotlin.Long> {
    val _result = insertAdapter.insertAndReturnId(entity)
    return@Callable _result
  })

  public override suspend fun getRecentSearches(): List<RecentSearchDbDto> {
    // Rows whose query is an empty string are excluded. Sorting by searchTime descending puts the
    // newest first: times 100, 300 and 200 come back as 300, 200, 100.
    val _sql: String = "SELECT * FROM recent_searches WHERE `query`<>'' ORDER BY searchTime DESC"
    // The SQL has no placeholders, so zero bind slots are requested.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return androidx.room.CoroutinesRoom.execute(this@SearchDaoImpl.database, false,
        _cancellationSignal, java.util.concurrent.Callable<List<RecentSearchDbDto>> {
      val _cursor: Cursor = query(this@SearchDaoImpl.database, _statement, false, null)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfQuery: Int = getColumnIndexOrThrow(_cursor, "query")
        val _cursorIndexOfSearchTime: Int = getColumnIndexOrThrow(_cursor, "searchTime")
        // Pre-sized from the row count. When nothing matches, the result is an empty list.
        val _result: MutableList<RecentSearchDbDto> = ArrayList<RecentSearchDbDto>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: RecentSearchDbDto
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpQuery: String
          // The query column is read without a NULL check, so the code assumes it is never NULL.
          _tmpQuery = _cursor.getString(_cursorIndexOfQuery)
          val _tmpSearchTime: Long
          _tmpSearchTime = _cursor.getLong(_cursorIndexOfSearchTime)
          _item = RecentSearchDbDto(_tmpId,_tmpQuery,_tmpSearchTime)
          _result.add(_item)
        }
        return@Callable _result
      } finally {
        // Both the cursor and the pooled statement are freed even if mapping throws.
        _cursor.close()
        _statement.release()
      }
    })
  }

  public override suspend fun deleteAll(): Unit {
    androidx.room.CoroutinesRoom.execute(this@SearchDaoImpl.database, true,
        java.util.concurrent.Callable<kotlin.Unit> {
      // Takes the shared DELETE statement, which the outer finally hands back for reuse.
      val _stmt: SupportSQLiteStatement = deleteAllQuery.acquire()
      try {
        this@SearchDaoImpl.database.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          // Marks the transaction successful only after the delete returns. A thrown error makes
          // endTransaction roll back.
          this@SearchDaoImpl.database.setTransactionSuccessful()
        } finally {
          this@SearchDaoImpl.database.endTransaction()
        }
      } finally {
        deleteAllQuery.release(_stmt)
      }
    })
  }

  /**
   * The comparison is inclusive. With searchTime 100, rows at 100 and earlier are deleted and a
   * row at 101 stays.
   */
  public override suspend fun deleteOlderThan(searchTime: Long): Unit {
    androidx.room.CoroutinesRoom.execute(this@SearchDaoImpl.database, true,
        java.util.concurrent.Callable<kotlin.Unit> {
      // The argument is bound before the try block. Release still happens in the outer finally,
      // because acquire and bind sit inside the same Callable as that finally.
      val _stmt: SupportSQLiteStatement = deleteOlderQuery.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, searchTime)
      try {
        this@SearchDaoImpl.database.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          this@SearchDaoImpl.database.setTransactionSuccessful()
        } finally {
          this@SearchDaoImpl.database.endTransaction()
        }
      } finally {
        deleteOlderQuery.release(_stmt)
      }
    })
  }

  public override suspend fun getSearchByQuery(query: String): RecentSearchDbDto? {
    // Matches the stored query text exactly through SQL equality with a single bound string.
    val _sql: String = "SELECT * FROM recent_searches WHERE `query` == ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, query)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return androidx.room.CoroutinesRoom.execute(this@SearchDaoImpl.database, false,
        _cancellationSignal, java.util.concurrent.Callable<RecentSearchDbDto?> {
      val _cursor: Cursor = query(this@SearchDaoImpl.database, _statement, false, null)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfQuery: Int = getColumnIndexOrThrow(_cursor, "query")
        val _cursorIndexOfSearchTime: Int = getColumnIndexOrThrow(_cursor, "searchTime")
        val _result: RecentSearchDbDto?
        if (_cursor.moveToFirst()) {
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpQuery: String
          _tmpQuery = _cursor.getString(_cursorIndexOfQuery)
          val _tmpSearchTime: Long
          _tmpSearchTime = _cursor.getLong(_cursorIndexOfSearchTime)
          _result = RecentSearchDbDto(_tmpId,_tmpQuery,_tmpSearchTime)
        } else {
          _result = null
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Updating an id that does not exist changes no rows and raises no error, because the
   * affected-row count is discarded.
   */
  public override suspend fun updateSearchTime(id: Long, searchTime: Long): Unit {
    androidx.room.CoroutinesRoom.execute(this@SearchDaoImpl.database, true,
        java.util.concurrent.Callable<kotlin.Unit> {
      val _stmt: SupportSQLiteStatement = updateTimeQuery.acquire()
      var _argIndex: Int = 1
      // Arguments are bound in SQL order: searchTime fills the SET slot (1) and id fills the WHERE
      // slot (2). Swapping them would write the id into searchTime.
      _stmt.bindLong(_argIndex, searchTime)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      try {
        this@SearchDaoImpl.database.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          this@SearchDaoImpl.database.setTransactionSuccessful()
        } finally {
          this@SearchDaoImpl.database.endTransaction()
        }
      } finally {
        updateTimeQuery.release(_stmt)
      }
    })
  }

  private class SearchInsertAdapter(
    database: RoomDatabase,
  ) : EntityInsertionAdapter<RecentSearchDbDto>(database) {
    /**
     * nullif binds an id of 0 as NULL so the database can assign the key. A nonzero id replaces
     * the existing row with that id.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `recent_searches` (`id`,`query`,`searchTime`) VALUES (nullif(?, 0),?,?)"

    /**
     * The bind positions follow the column list: id, query, searchTime. The query is bound as a
     * non-null string.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: RecentSearchDbDto) {
      statement.bindLong(1, entity.id)
      statement.bindString(2, entity.query)
      statement.bindLong(3, entity.searchTime)
    }
  }

  private class SearchDeleteAdapter(
    database: RoomDatabase,
  ) : EntityDeletionOrUpdateAdapter<RecentSearchDbDto>(database) {
    /**
     * Deletes by id alone.
     */
    override fun createQuery(): String = "DELETE FROM `recent_searches` WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: RecentSearchDbDto) {
      statement.bindLong(1, entity.id)
    }
  }

  private class SearchDeleteOlderQuery(
    database: RoomDatabase,
  ) : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
      // The single placeholder is the inclusive time cutoff that deleteOlderThan binds.
      val query = "DELETE FROM recent_searches WHERE searchTime <= ?"
      return query
    }
  }

  private class SearchUpdateTimeQuery(
    database: RoomDatabase,
  ) : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
      // The first placeholder is the new time and the second is the row id, which is the order
      // updateSearchTime binds them in.
      val query = "UPDATE recent_searches SET searchTime = ? WHERE id == ?"
      return query
    }
  }

  private class SearchDeleteAllQuery(
    database: RoomDatabase,
  ) : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
      // Has no parameters and clears the whole table.
      val query = "DELETE FROM recent_searches"
      return query
    }
  }
}
