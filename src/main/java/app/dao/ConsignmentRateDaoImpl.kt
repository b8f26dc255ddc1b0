/*
 * Implements the consignment rate contract on the consignment_rate table with Room. Deleting
 * everything, inserting a list and looking rows up by country code each run through
 * CoroutinesRoom.execute. The delete and the insert open their own transactions, and
 * clearThenInsert wraps both in one outer transaction so they commit or roll back together.
 * Single-item writes reuse the list insert.
 */
package app.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import app.appointment.ConsignmentRateDbDto
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
public class ConsignmentRateDaoImpl(
  private val database: RoomDatabase,
) : ConsignmentRateDao() {
  /**
   * Compiled once; every insert path, including transform, ends here with INSERT OR REPLACE.
   */
  private val insertAdapter: EntityInsertionAdapter<ConsignmentRateDbDto>

  private val deleteAllStatement: SharedSQLiteStatement

  init {
    this.insertAdapter = ConsignmentRateInsertAdapter(database)
    // The delete adapter is created but never kept.
    ConsignmentRateDeleteAdapter(database)
    this.deleteAllStatement = ConsignmentRateDeleteAllStatement(database)
  }

  /**
   * Removes every rate row, whatever its country code. The shared statement is released in the
   * outer finally even if the delete throws.
   */
  public override suspend fun clear() {
    CoroutinesRoom.execute(database, true, Callable {
      val _stmt: SupportSQLiteStatement = deleteAllStatement.acquire()
      try {
        database.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          database.setTransactionSuccessful()
        } finally {
          database.endTransaction()
        }
      } finally {
        deleteAllStatement.release(_stmt)
      }
    })
  }

  // Clearing and inserting run together in one database transaction.
  public override suspend fun clearThenInsert(items: List<ConsignmentRateDbDto>) {
    // The beginTransaction calls inside clear and insertAllInTransaction nest within this one, so
    // their work is committed only when this block completes, and an exception from either step
    // rolls back the delete as well.
    database.withTransaction {
      super.clearThenInsert(items)
    }
  }

  /**
   * Inserts the whole list in one transaction, so either all rows land or none do; an empty list
   * commits an empty transaction and changes nothing. A row that clashes with an existing key
   * replaces it.
   */
  public override suspend fun insertAllInTransaction(items: List<ConsignmentRateDbDto>) {
    CoroutinesRoom.execute(database, true, Callable {
      database.beginTransaction()
      try {
        insertAdapter.insert(items)
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    })
  }

  /**
   * Wraps the single item in a one-element list so it takes the same transactional insert path.
   */
  public override suspend fun transform(itemToPublish: ConsignmentRateDbDto) =
      insertAllInTransaction(listOf(itemToPublish))

  /**
   * Returns the rates for one country code, lowest sortOrder first; the match is exact SQL
   * equality, and an unknown code gives an empty list.
   */
  public override suspend fun getByCountryCode(countryCode: String): List<ConsignmentRateDbDto> {
    val _sql: String = "SELECT * FROM consignment_rate WHERE countryCode=? ORDER BY sortOrder ASC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The code is bound as a parameter rather than spliced into the SQL text, so its characters
    // cannot change the query.
    _statement.bindString(_argIndex, countryCode)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    // Passing false runs the single SELECT without a transaction of its own; the cancellation
    // signal lets a cancelled coroutine stop the query.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, Callable<List<ConsignmentRateDbDto>>
        {
      val _cursor: Cursor = query(database, _statement, false)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
        val _cursorIndexOfItemPriceTitle: Int = getColumnIndexOrThrow(_cursor, "itemPriceTitle")
        val _cursorIndexOfConsignmentFee: Int = getColumnIndexOrThrow(_cursor, "consignmentFee")
        val _cursorIndexOfItemPriceFrom: Int = getColumnIndexOrThrow(_cursor, "itemPriceFrom")
        val _cursorIndexOfItemPriceTo: Int = getColumnIndexOrThrow(_cursor, "itemPriceTo")
        val _cursorIndexOfConsignmentFeePrice: Int = getColumnIndexOrThrow(_cursor,
            "consignmentFeePrice")
        val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "countryCode")
        val _result: MutableList<ConsignmentRateDbDto> = ArrayList<ConsignmentRateDbDto>(_cursor.count)
        while (_cursor.moveToNext()) {
          // Every column is read without an isNull check, matching the non-null fields of
          // ConsignmentRateDbDto.
          val _item: ConsignmentRateDbDto
          val _tmpId: Int
          _tmpId = _cursor.getInt(_cursorIndexOfId)
          val _tmpSortOrder: Int
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
          val _tmpItemPriceTitle: String
          _tmpItemPriceTitle = _cursor.getString(_cursorIndexOfItemPriceTitle)
          val _tmpConsignmentFee: String
          _tmpConsignmentFee = _cursor.getString(_cursorIndexOfConsignmentFee)
          val _tmpItemPriceFrom: Double
          _tmpItemPriceFrom = _cursor.getDouble(_cursorIndexOfItemPriceFrom)
          val _tmpItemPriceTo: Double
          _tmpItemPriceTo = _cursor.getDouble(_cursorIndexOfItemPriceTo)
          val _tmpConsignmentFeePrice: Double
          _tmpConsignmentFeePrice = _cursor.getDouble(_cursorIndexOfConsignmentFeePrice)
          val _tmpCountryCode: String
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode)
          _item = ConsignmentRateDbDto(_tmpId,_tmpSortOrder,_tmpItemPriceTitle,_tmpConsignmentFee,_tmpItemPriceFrom,_tmpItemPriceTo,_tmpConsignmentFeePrice,_tmpCountryCode)
          _result.add(_item)
        }
        _result
      } finally {
        _cursor.close()
        // The query came from Room's shared pool and is released here once the cursor is closed.
        _statement.release()
      }
    })
  }

  /**
   * Nested rather than inner because binding needs nothing from the DAO; bind indexes 1 to 8
   * follow the column order in the INSERT text.
   */
  private class ConsignmentRateInsertAdapter(
    db: RoomDatabase,
  ) : EntityInsertionAdapter<ConsignmentRateDbDto>(db) {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `consignment_rate` (`id`,`sortOrder`,`itemPriceTitle`,`consignmentFee`,`itemPriceFrom`,`itemPriceTo`,`consignmentFeePrice`,`countryCode`) VALUES (?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement, obj: ConsignmentRateDbDto) {
      // The Int fields are widened to Long because integers are bound only through bindLong.
      statement.bindLong(1, obj.id.toLong())
      statement.bindLong(2, obj.sortOrder.toLong())
      statement.bindString(3, obj.itemPriceTitle)
      statement.bindString(4, obj.consignmentFee)
      statement.bindDouble(5, obj.itemPriceFrom)
      statement.bindDouble(6, obj.itemPriceTo)
      statement.bindDouble(7, obj.consignmentFeePrice)
      statement.bindString(8, obj.countryCode)
    }
  }

  /**
   * Matches rows on id alone, ignoring the entity's other fields.
   */
  private class ConsignmentRateDeleteAdapter(
    db: RoomDatabase,
  ) : EntityDeletionOrUpdateAdapter<ConsignmentRateDbDto>(db) {
    protected override fun createQuery(): String =
        "DELETE FROM `consignment_rate` WHERE `id` = ?"

    protected override fun bind(statement: SupportSQLiteStatement, obj: ConsignmentRateDbDto) {
      statement.bindLong(1, obj.id.toLong())
    }
  }

  /**
   * Has no WHERE clause, so it empties the whole consignment_rate table.
   */
  private class ConsignmentRateDeleteAllStatement(
    database: RoomDatabase,
  ) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
      val query: String = "DELETE FROM consignment_rate"
      return query
    }
  }
}
