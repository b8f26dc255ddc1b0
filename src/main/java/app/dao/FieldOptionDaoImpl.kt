/*
 * Room-backed storage for the field_option table. transform inserts or replaces one row and
 * returns its row id. getOptionsByFieldId runs a cancellable read and maps each cursor row to a
 * FieldOptionDbDto. deleteAll runs a shared DELETE inside its own transaction. The statement
 * adapters are built once from the same database when the DAO is constructed, and every method
 * then reuses them.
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
import app.appointment.FieldOptionDbDto

@Suppress("CAST_NEVER_SUCCEEDS")
class FieldOptionDaoImpl(private val database: RoomDatabase) : FieldOptionDao() {
  private val insertAdapter = FieldOptionInsertAdapter(this.database)

  private val deleteAdapter = FieldOptionDeleteAdapter(this.database)

  private val deleteAllQuery = FieldOptionDeleteAllQuery(this.database)

  /**
   * The true argument runs the insert inside a transaction. insertAndReturnId yields the SQLite
   * row id of the row that was written, whether it was new or replaced an existing one.
   */
  public override suspend fun transform(entity: FieldOptionDbDto): Long =
      androidx.room.CoroutinesRoom.execute(this@FieldOptionDaoImpl.database, true,
          java.util.concurrent.Callable<kotlin.Long> {
    val _result = insertAdapter.insertAndReturnId(entity)
    return@Callable _result
  })

  public override suspend fun getOptionsByFieldId(fieldId: Long): List<FieldOptionDbDto> {
    val _sql: String = "SELECT * FROM field_option WHERE fieldId ==?"
    // Acquires a pooled query with one bind slot. The finally block below must release it so the
    // pool gets it back.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, fieldId)
    // Lets cancelling the calling coroutine abort the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return androidx.room.CoroutinesRoom.execute(this@FieldOptionDaoImpl.database, false,
        _cancellationSignal, java.util.concurrent.Callable<List<FieldOptionDbDto>> {
      val _cursor: Cursor = query(this@FieldOptionDaoImpl.database, _statement, false, null)
      try {
        // Column positions are looked up by name once, before the loop. A missing column throws
        // here instead of returning wrong data.
        val _cursorIndexOfDbId: Int = getColumnIndexOrThrow(_cursor, "dbId")
        val _cursorIndexOfFieldId: Int = getColumnIndexOrThrow(_cursor, "fieldId")
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, "label")
        // The list is pre-sized from the row count. A field with no options yields an empty list,
        // never null.
        val _result: MutableList<FieldOptionDbDto> = ArrayList<FieldOptionDbDto>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: FieldOptionDbDto
          val _tmpDbId: Long
          _tmpDbId = _cursor.getLong(_cursorIndexOfDbId)
          val _tmpFieldId: Long
          _tmpFieldId = _cursor.getLong(_cursorIndexOfFieldId)
          // The id and label columns may be SQL NULL, so each is checked with isNull before it is
          // read, and a NULL becomes a Kotlin null.
          val _tmpId: String?
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId)
          }
          val _tmpLabel: String?
          if (_cursor.isNull(_cursorIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
          }
          _item = FieldOptionDbDto(_tmpDbId,_tmpFieldId,_tmpId,_tmpLabel)
          _result.add(_item)
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  public override suspend fun deleteAll(): Unit {
    androidx.room.CoroutinesRoom.execute(this@FieldOptionDaoImpl.database, true,
        java.util.concurrent.Callable<kotlin.Unit> {
      // Takes the shared compiled DELETE statement. The outer finally releases it so later calls
      // can reuse it.
      val _stmt: SupportSQLiteStatement = deleteAllQuery.acquire()
      try {
        this@FieldOptionDaoImpl.database.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          // This line is reached only if the delete did not throw. Without it, endTransaction
          // rolls the delete back.
          this@FieldOptionDaoImpl.database.setTransactionSuccessful()
        } finally {
          this@FieldOptionDaoImpl.database.endTransaction()
        }
      } finally {
        deleteAllQuery.release(_stmt)
      }
    })
  }

  private class FieldOptionInsertAdapter(
    database: RoomDatabase,
  ) : EntityInsertionAdapter<FieldOptionDbDto>(database) {
    /**
     * nullif turns a dbId of 0 into NULL so the database can assign the key. Any other dbId, for
     * example 7, replaces an existing row 7 because of OR REPLACE.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `field_option` (`dbId`,`fieldId`,`id`,`label`) VALUES (nullif(?, 0),?,?,?)"

    /**
     * The bind positions 1 to 4 must follow the column order in createQuery: dbId, fieldId, id,
     * label.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: FieldOptionDbDto) {
      statement.bindLong(1, entity.dbId)
      statement.bindLong(2, entity.fieldId)
      // SupportSQLiteStatement has no nullable string binder, so a null id or label is bound
      // explicitly with bindNull.
      if (entity.id == null) {
        statement.bindNull(3)
      } else {
        statement.bindString(3, entity.id)
      }
      if (entity.label == null) {
        statement.bindNull(4)
      } else {
        statement.bindString(4, entity.label)
      }
    }
  }

  private class FieldOptionDeleteAdapter(
    database: RoomDatabase,
  ) : EntityDeletionOrUpdateAdapter<FieldOptionDbDto>(database) {
    /**
     * Matches rows by dbId alone, so the other fields of the passed entity do not affect which row
     * is removed.
     */
    override fun createQuery(): String = "DELETE FROM `field_option` WHERE `dbId` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: FieldOptionDbDto) {
      statement.bindLong(1, entity.dbId)
    }
  }

  private class FieldOptionDeleteAllQuery(
    database: RoomDatabase,
  ) : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
      // Has no bind parameters and removes every field option.
      val query = "DELETE FROM field_option"
      return query
    }
  }
}
