package app.dao

import android.database.Cursor
import android.os.CancellationSignal
import app.appointment.CategoryDbDto
import app.appointment.CategoryFieldDbDto
import app.appointment.CategoryWithFieldsDbDto
import java.util.concurrent.Callable

class CategoryDao2(__db: I0.m_2) : CategoryDao() {
  val __db: I0.m_2

  val __insertAdapterOfCategoryDbDto: I0.h_2

  val __preparedStmtOfDeleteAll: I0.t_2

  init {
    this.__db = __db
    this.__insertAdapterOfCategoryDbDto = object : I0.h_2(__db) {
      // INSERT OR REPLACE means a category whose id already exists is overwritten, not rejected.
      // Bind indexes 1 to 4 follow the column list in this string.
      override fun c(): String = "INSERT OR REPLACE INTO `category` (`id`,`title`,`imageUrl`,`sortOrder`) VALUES (?,?,?,?)"

      override fun e(statement: N0.e_2, entity: Any) {
        val _entity: CategoryDbDto = entity as CategoryDbDto
        statement.e0(1, _entity.id)
        statement.v(2, _entity.title)
        val _tmpImageUrl: String? = _entity.imageUrl
        // A null imageUrl takes its own branch, so the text bind at index 3 never receives null.
        if (_tmpImageUrl == null) {
          statement.G(3)
        } else {
          statement.v(3, _tmpImageUrl)
        }
        // sortOrder is an Int widened to Long for the bind, so it cannot overflow.
        statement.e0(4, _entity.sortOrder.toLong())
      }
    }
    // The delete adapter is created but not kept
    object : I0.h_2(__db, 0) {
      override fun c(): String = "DELETE FROM `category` WHERE `id` = ?"
    }
    this.__preparedStmtOfDeleteAll = object : I0.t_2(__db) {
      override fun c(): String {
        // No WHERE clause, so every category row is removed.
        val _query: String = "DELETE FROM category"
        return _query
      }
    }
  }

  public override suspend fun clearAll() {
    // The outer finally always runs d on the statement taken at the top, even when the delete
    // throws.
    val _action: Callable<Unit> = Callable<Unit> {
      val _stmt: N0.e_2 = __preparedStmtOfDeleteAll.a()
      try {
        __db.b()
        try {
          _stmt.C()
          __db.l()
          Unit
        } finally {
          __db.i()
        }
      } finally {
        __preparedStmtOfDeleteAll.d(_stmt)
      }
    }
    return kotlin.jvm.internal.j.i(__db, _action)
  }

  public override suspend fun insertAll(categories: ArrayList<CategoryDbDto>): Array<Long>? {
    return I0.p_2.a(__db, CategoryDaoTask(this, categories, 0))
  }

  public override suspend fun getAllWithFields(): List<CategoryWithFieldsDbDto> {
    // Columns are looked up by name below, so the table's column order does not matter here.
    val _sql: String = "SELECT * FROM category"
    val _statement: I0.r_2 = I0.r_2.b(0, _sql)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    val _callable: Callable<List<CategoryWithFieldsDbDto>> = Callable<List<CategoryWithFieldsDbDto>> {
      __db.b()
      try {
        val _cursor: Cursor = K0.b_2.a(__db, _statement, true)
        try {
          val _columnIndexOfId: Int = K0.a_2.b(_cursor, "id")
          val _columnIndexOfTitle: Int = K0.a_2.b(_cursor, "title")
          val _columnIndexOfImageUrl: Int = K0.a_2.b(_cursor, "imageUrl")
          val _columnIndexOfSortOrder: Int = K0.a_2.b(_cursor, "sortOrder")
          val _collectionFields: w.f_2<ArrayList<CategoryFieldDbDto>> = w.f_2<ArrayList<CategoryFieldDbDto>>()
          while (_cursor.moveToNext()) {
            val _key: Long = _cursor.getLong(_columnIndexOfId)
            // Add an empty list for each category id not yet in the map
            if (_collectionFields.a) {
              _collectionFields.e()
            }
            if (w.e_2.b(_collectionFields.b, _collectionFields.d, _key) < 0) {
              _collectionFields.h(ArrayList<CategoryFieldDbDto>(), _key)
            }
          }
          // Rewinds to before the first row so the second loop reads every row again.
          _cursor.moveToPosition(-1)
          // Fields for all categories are loaded together before any result is built, rather than
          // one query per category.
          loadFieldsByCategory(_collectionFields)
          val _result: ArrayList<CategoryWithFieldsDbDto> = ArrayList<CategoryWithFieldsDbDto>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _tmpKey_1: Long = _cursor.getLong(_columnIndexOfId)
            // Every id was keyed in the first pass, so a category with no fields gets an empty
            // list rather than the null default.
            val _tmpRelation = _collectionFields.f(_tmpKey_1, null)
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
          __db.l()
          _result
        } finally {
          _cursor.close()
          _statement.d()
        }
      } finally {
        __db.i()
      }
    }
    return kotlin.jvm.internal.j.j(__db, true, _cancellationSignal, _callable)
  }

  fun loadFieldsByCategory(_map: w.f_2<ArrayList<CategoryFieldDbDto>>) {
    // With no ids there is nothing to match, so no query is built.
    if (_map.j() == 0) {
      return
    }
    // Load the fields in batches of at most 999 category ids
    if (_map.j() > 999) {
      // Example: 2100 ids run as batches of 999, 999 and 102.
      val _tmpInnerMap: w.f_2<ArrayList<CategoryFieldDbDto>> =
          w.f_2<ArrayList<CategoryFieldDbDto>>(999)
      var _mapIndex: Int = 0
      var _tmpIndex: Int = 0
      while (_mapIndex < _map.j()) {
        val _tmpKey: Long = _map.g(_mapIndex)
        _tmpInnerMap.h(_map.m(_mapIndex), _tmpKey)
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == 999) {
          loadFieldsByCategory(_tmpInnerMap)
          // The batch map is emptied and reused, so each batch holds only its own ids.
          _tmpInnerMap.b()
          _tmpIndex = 0
        }
      }
      // Sends the last partial batch. With exactly 999 times n ids this is 0 and nothing extra
      // runs.
      if (_tmpIndex > 0) {
        loadFieldsByCategory(_tmpInnerMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // One placeholder per id. For example, 3 ids give IN (?,?,?).
    _stringBuilder.append("SELECT `dbId`,`id`,`categoryId`,`label`,`type`,`sortOrder` FROM `category_field` WHERE `categoryId` IN (")
    val _inputSize: Int = _map.j()
    for (i in 0..<_inputSize) {
      _stringBuilder.append("?")
      if (i < _inputSize - 1) {
        _stringBuilder.append(",")
      }
    }
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: I0.r_2 = I0.r_2.b(_inputSize, _sql)
    // Bind indexes start at 1, in the same order as the placeholders.
    var _argIndex: Int = 1
    for (i in 0..<_map.j()) {
      val _item: Long = _map.g(i)
      _stmt.e0(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = K0.b_2.a(__db, _stmt, false)
    try {
      val _itemKeyIndex: Int = K0.a_2.a(_cursor, "categoryId")
      // If there is no categoryId column, the method returns and every list stays empty.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed positions match the explicit column list in the SELECT above.
      val _columnIndexOfDbId: Int = 0
      val _columnIndexOfId: Int = 1
      val _columnIndexOfCategoryId: Int = 2
      val _columnIndexOfLabel: Int = 3
      val _columnIndexOfType: Int = 4
      val _columnIndexOfSortOrder: Int = 5
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        val _tmpRelation: ArrayList<CategoryFieldDbDto>? = _map.f(_tmpKey, null)
        // Rows for ids that are not in this map are skipped.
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
