package app.dao

import app.appointment.CategoryFieldDbDto
import java.util.concurrent.Callable

class CategoryFieldDao(__db: I0.m_2) : CategoryFieldDaoBase() {
  val __db: I0.m_2

  val __insertAdapterOfCategoryFieldDbDto: I0.h_2

  val __preparedStmtOfDeleteAll: I0.t_2

  init {
    this.__db = __db
    this.__insertAdapterOfCategoryFieldDbDto = object : I0.h_2(__db) {
      // nullif binds a dbId of 0 as NULL, so 0 is never stored as a dbId value. INSERT OR REPLACE
      // overwrites a conflicting row.
      override fun c(): String = "INSERT OR REPLACE INTO `category_field` (`dbId`,`id`,`categoryId`,`label`,`type`,`sortOrder`) VALUES (nullif(?, 0),?,?,?,?,?)"

      override fun e(statement: N0.e_2, entity: Any) {
        val _entity: CategoryFieldDbDto = entity as CategoryFieldDbDto
        statement.e0(1, _entity.dbId)
        statement.v(2, _entity.id)
        statement.e0(3, _entity.categoryId)
        val _tmpLabel: String? = _entity.label
        if (_tmpLabel == null) {
          statement.G(4)
        } else {
          statement.v(4, _tmpLabel)
        }
        val _tmpType: String? = _entity.type
        if (_tmpType == null) {
          statement.G(5)
        } else {
          statement.v(5, _tmpType)
        }
        // A null sortOrder is bound as its own case. Otherwise the Int is widened to Long.
        val _tmpSortOrder: Int? = _entity.sortOrder
        if (_tmpSortOrder == null) {
          statement.G(6)
        } else {
          statement.e0(6, _tmpSortOrder.toLong())
        }
      }
    }
    // The delete adapter is created but not kept
    object : I0.h_2(__db, 0) {
      override fun c(): String = "DELETE FROM `category_field` WHERE `dbId` = ?"
    }
    this.__preparedStmtOfDeleteAll = object : I0.t_2(__db) {
      override fun c(): String {
        // No WHERE clause, so fields of every category are removed.
        val _query: String = "DELETE FROM category_field"
        return _query
      }
    }
  }

  public override suspend fun insert(`object`: CategoryFieldDbDto) {
    kotlin.jvm.internal.j.i(__db, CategoryFieldDaoTask(this, `object`, 1))
  }

  public override suspend fun deleteAll() {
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
}
