/*
 * Room data access for the `category` table. Writes bind rows through an insert adapter or run a
 * shared delete statement, and each does so in its own transaction inside CoroutinesRoom.execute.
 * getAll reads every category, gathers their ids as keys of a LongSparseArray, and lets
 * loadFieldsByCategory fill each key's list from `category_field` in IN queries of at most 999
 * ids. It then builds the categories and pairs each with its list. Both reads happen in one
 * transaction, so the fields match the categories read. clearThenInsert runs the inherited
 * clearThenInsert inside withTransaction.
 */
package app.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import app.appointment.CategoryDbDto
import app.appointment.CategoryFieldDbDto
import app.appointment.CategoryWithFieldsDbDto
import java.util.concurrent.Callable

class CategoryDao2(__db: RoomDatabase) : CategoryDao() {
  /**
   * Database that every adapter, shared statement and transaction in this class is bound to.
   */
  val __db: RoomDatabase

  /**
   * Typed as Any, but bind casts each entity to CategoryDbDto, so passing any other type fails
   * with a ClassCastException.
   */
  val __insertAdapterOfCategoryDbDto: EntityInsertionAdapter<Any>

  /**
   * One compiled DELETE reused across calls; each acquire must be paired with a release.
   */
  val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertAdapterOfCategoryDbDto = object : EntityInsertionAdapter<Any>(__db) {
      // On a uniqueness conflict the existing row is replaced instead of the insert failing, so
      // inserting categories that are already stored overwrites them.
      override fun createQuery(): String = "INSERT OR REPLACE INTO `category` (`id`,`title`,`imageUrl`,`sortOrder`) VALUES (?,?,?,?)"

      // Indices 1 to 4 follow the column order in createQuery; a null imageUrl is stored as SQL
      // NULL.
      override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        val _entity: CategoryDbDto = entity as CategoryDbDto
        statement.bindLong(1, _entity.id)
        statement.bindString(2, _entity.title)
        val _tmpImageUrl: String? = _entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpImageUrl)
        }
        // SQLite binds integers as long, so the Int sortOrder is widened.
        statement.bindLong(4, _entity.sortOrder.toLong())
      }
    }
    // The delete adapter is created but not kept
    object : EntityDeletionOrUpdateAdapter<CategoryDbDto>(__db) {
      override fun createQuery(): String = "DELETE FROM `category` WHERE `id` = ?"
      override fun bind(statement: SupportSQLiteStatement, entity: CategoryDbDto) = statement.bindLong(1, entity.id)
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String {
        val _query: String = "DELETE FROM category"
        return _query
      }
    }
  }

  /**
   * The true flag sends the callable to the database's transaction dispatcher, and the callable
   * opens its own transaction around the delete.
   */
  public override suspend fun clearAll() {
    // The outer finally always runs release on the statement taken at the top, even when the
    // delete throws.
    val _action: Callable<Unit> = Callable<Unit> {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          // Marking success before endTransaction commits the delete; if executeUpdateDelete
          // throws, this is skipped and endTransaction rolls back.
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

  public override suspend fun insertAll(categories: List<CategoryDbDto>) {
    return CoroutinesRoom.execute(__db, true, Callable<Unit> {
      __db.beginTransaction()
      try {
        // The whole list goes in under one transaction, so a failure on any category rolls back
        // the ones inserted before it.
        __insertAdapterOfCategoryDbDto.insert(categories)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    })
  }

  /**
   * A single published category is wrapped in a list so it takes the same insert-or-replace path
   * as a batch.
   */
  public override suspend fun transform(itemToPublish: CategoryDbDto) = insertAll(listOf(itemToPublish))

  // clearAll and the insert run in one transaction, so a failed insert keeps the old categories.
  public override suspend fun clearThenInsert(items: List<CategoryDbDto>) = __db.withTransaction {
    super.clearThenInsert(items)
  }

  public override suspend fun getAll(): List<CategoryWithFieldsDbDto> {
    val _sql: String = "SELECT * FROM category"
    // Pooled query with no bind arguments; it is returned to the pool in the inner finally.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Handed to execute so that cancelling the calling coroutine can abort the running query.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    val _callable: Callable<List<CategoryWithFieldsDbDto>> = Callable<List<CategoryWithFieldsDbDto>> {
      // The category read and the field lookup in loadFieldsByCategory share this transaction;
      // loadFieldsByCategory opens none of its own.
      __db.beginTransaction()
      try {
        val _cursor: Cursor = query(__db, _statement, true)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "imageUrl")
          val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _collectionFields: LongSparseArray<ArrayList<CategoryFieldDbDto>> = LongSparseArray<ArrayList<CategoryFieldDbDto>>()
          // First pass over the cursor only collects the distinct category ids as map keys.
          while (_cursor.moveToNext()) {
            val _key: Long = _cursor.getLong(_columnIndexOfId)
            // Add an empty list for each category id not yet in the map
            if (!_collectionFields.containsKey(_key)) {
              _collectionFields.put(_key, ArrayList<CategoryFieldDbDto>())
            }
          }
          // Rewinds to before the first row; without it the second moveToNext loop would find no
          // rows and return an empty list.
          _cursor.moveToPosition(-1)
          loadFieldsByCategory(_collectionFields)
          // Presized to the cursor's row count, one result per category row.
          val _result: ArrayList<CategoryWithFieldsDbDto> = ArrayList<CategoryWithFieldsDbDto>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _tmpKey_1: Long = _cursor.getLong(_columnIndexOfId)
            // The !! holds because the first pass put a list under every id this pass reads;
            // categories without fields keep an empty list.
            val _tmpRelation = _collectionFields.get(_tmpKey_1)!!
            val _tmpCategory: CategoryDbDto
            val _item_1: CategoryDbDto
            val _tmpId: Long
            _tmpId = _cursor.getLong(_columnIndexOfId)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_columnIndexOfTitle)
            val _tmpImageUrl: String?
            if (_cursor.isNull(_columnIndexOfImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _cursor.getString(_columnIndexOfImageUrl)
            }
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_columnIndexOfSortOrder)
            _item_1 = CategoryDbDto(_tmpId,_tmpTitle,_tmpImageUrl,_tmpSortOrder)
            _tmpCategory = _item_1
            val _item: CategoryWithFieldsDbDto
            _item = CategoryWithFieldsDbDto(_tmpCategory,_tmpRelation)
            _result.add(_item)
          }
          __db.setTransactionSuccessful()
          _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      } finally {
        __db.endTransaction()
      }
    }
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, _callable)
  }

  /**
   * Fills, in place, each list in _map with the `category_field` rows whose categoryId equals that
   * list's key, and returns nothing. An empty map returns at once without a query.
   */
  fun loadFieldsByCategory(_map: LongSparseArray<ArrayList<CategoryFieldDbDto>>) {
    if (_map.size() == 0) {
      return
    }
    // Load the fields in batches of at most 999 category ids
    if (_map.size() > 999) {
      // SQLite's default limit on host parameters is 999. With 2100 ids this makes recursive calls
      // with 999 and 999 ids, then 102 in the final call.
      val _tmpInnerMap: LongSparseArray<ArrayList<CategoryFieldDbDto>> =
          LongSparseArray<ArrayList<CategoryFieldDbDto>>(999)
      var _mapIndex: Int = 0
      var _tmpIndex: Int = 0
      while (_mapIndex < _map.size()) {
        val _tmpKey: Long = _map.keyAt(_mapIndex)
        // The inner map holds the same list objects as _map, so fields added in the recursive call
        // land in the caller's lists.
        _tmpInnerMap.put(_tmpKey, _map.valueAt(_mapIndex))
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == 999) {
          loadFieldsByCategory(_tmpInnerMap)
          // Clearing only drops the references; the lists already filled stay in _map.
          _tmpInnerMap.clear()
          _tmpIndex = 0
        }
      }
      if (_tmpIndex > 0) {
        loadFieldsByCategory(_tmpInnerMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // One placeholder per key, comma-separated: with 3 keys the query ends in "IN (?,?,?)".
    _stringBuilder.append("SELECT `dbId`,`id`,`categoryId`,`label`,`type`,`sortOrder` FROM `category_field` WHERE `categoryId` IN (")
    val _inputSize: Int = _map.size()
    for (i in 0..<_inputSize) {
      _stringBuilder.append("?")
      if (i < _inputSize - 1) {
        _stringBuilder.append(",")
      }
    }
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    // Bind positions start at 1, and each key is bound in the same order as its placeholder.
    var _argIndex: Int = 1
    for (i in 0..<_map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "categoryId")
      // Without a categoryId column no row can be matched, so the lists are left as they were.
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions follow the column order written in the SELECT above.
      val _columnIndexOfDbId: Int = 0
      val _columnIndexOfId: Int = 1
      val _columnIndexOfCategoryId: Int = 2
      val _columnIndexOfLabel: Int = 3
      val _columnIndexOfType: Int = 4
      val _columnIndexOfSortOrder: Int = 5
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        val _tmpRelation: ArrayList<CategoryFieldDbDto>? = _map.get(_tmpKey)
        // Only rows whose categoryId is a key of this map are added; any other row is skipped.
        if (_tmpRelation != null) {
          val _item_1: CategoryFieldDbDto
          val _tmpDbId: Long
          _tmpDbId = _cursor.getLong(_columnIndexOfDbId)
          val _tmpId: String
          _tmpId = _cursor.getString(_columnIndexOfId)
          val _tmpCategoryId: Long
          _tmpCategoryId = _cursor.getLong(_columnIndexOfCategoryId)
          val _tmpLabel: String?
          if (_cursor.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _cursor.getString(_columnIndexOfLabel)
          }
          val _tmpType: String?
          if (_cursor.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _cursor.getString(_columnIndexOfType)
          }
          val _tmpSortOrder: Int?
          if (_cursor.isNull(_columnIndexOfSortOrder)) {
            _tmpSortOrder = null
          } else {
            _tmpSortOrder = _cursor.getInt(_columnIndexOfSortOrder)
          }
          _item_1 = CategoryFieldDbDto(_tmpDbId,_tmpId,_tmpCategoryId,_tmpLabel,_tmpType,_tmpSortOrder)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }
}
