/*
 * Room data access for the `category_field` table. insert binds one field through an INSERT OR
 * REPLACE adapter and returns the id of the written row. deleteAll empties the table through a
 * shared compiled statement. Each opens its own transaction inside CoroutinesRoom.execute. Through
 * CategoryFieldDaoBase, transform sends a single published field to insert.
 */
package app.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.appointment.CategoryFieldDbDto
import java.util.concurrent.Callable

class CategoryFieldDao(__db: RoomDatabase) : CategoryFieldDaoBase() {
  val __db: RoomDatabase

  val __insertAdapterOfCategoryFieldDbDto: EntityInsertionAdapter<Any>

  val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertAdapterOfCategoryFieldDbDto = object : EntityInsertionAdapter<Any>(__db) {
      // nullif turns a dbId of 0 into NULL, so an unsaved field is written without an explicit
      // dbId; any other dbId is written as given and replaces a conflicting row.
      override fun createQuery(): String = "INSERT OR REPLACE INTO `category_field` (`dbId`,`id`,`categoryId`,`label`,`type`,`sortOrder`) VALUES (nullif(?, 0),?,?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        val _entity: CategoryFieldDbDto = entity as CategoryFieldDbDto
        // Positions 1 to 6 follow the column order in createQuery; label, type and sortOrder bind
        // SQL NULL when they are null.
        statement.bindLong(1, _entity.dbId)
        statement.bindString(2, _entity.id)
        statement.bindLong(3, _entity.categoryId)
        val _tmpLabel: String? = _entity.label
        if (_tmpLabel == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpLabel)
        }
        val _tmpType: String? = _entity.type
        if (_tmpType == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpType)
        }
        val _tmpSortOrder: Int? = _entity.sortOrder
        if (_tmpSortOrder == null) {
          statement.bindNull(6)
        } else {
          // The nullable Int sortOrder is widened to long for binding.
          statement.bindLong(6, _tmpSortOrder.toLong())
        }
      }
    }
    // The delete adapter is created but not kept
    object : EntityDeletionOrUpdateAdapter<CategoryFieldDbDto>(__db) {
      override fun createQuery(): String = "DELETE FROM `category_field` WHERE `dbId` = ?"
      override fun bind(statement: SupportSQLiteStatement, entity: CategoryFieldDbDto) = statement.bindLong(1, entity.dbId)
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String {
        val _query: String = "DELETE FROM category_field"
        return _query
      }
    }
  }

  public override suspend fun insert(`object`: CategoryFieldDbDto): Long {
    return CoroutinesRoom.execute(__db, true, Callable<Long> {
      __db.beginTransaction()
      try {
        // The returned value is the id of the inserted row; for a field with dbId 0 it is the
        // value the database assigned.
        val _result: Long = __insertAdapterOfCategoryFieldDbDto.insertAndReturnId(`object`)
        __db.setTransactionSuccessful()
        _result
      } finally {
        __db.endTransaction()
      }
    })
  }

  /**
   * Same acquire, transaction and release pattern as the insert path, so the shared statement is
   * released even if the delete throws.
   */
  public override suspend fun deleteAll() {
    val _action: Callable<Unit> = Callable<Unit> {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          Unit
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
    return CoroutinesRoom.execute(__db, true, _action)
  }
}
