/*
 * Keeps consignment item rows in the consignment_item table through Room. Writes use one compiled
 * INSERT OR REPLACE adapter and two shared DELETE statements, and each write runs in its own
 * transaction through CoroutinesRoom.execute, so callers suspend instead of blocking. Reads run
 * SELECT * and pass the cursor to one mapper, readConsignmentItems. That mapper serves both the
 * one-shot list and a Flow that re-queries whenever the table changes. The mapper and the insert
 * adapter must agree column by column, and the photos and receipts lists go in as JSON text
 * through JsonListParser and are parsed back on the way out.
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
import androidx.sqlite.db.SupportSQLiteStatement
import app.appointment.ConsignmentItemDbDto
import app.json.JsonListParser
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Every method runs its SQL against the single database passed in, and the adapters and statements
 * built in init are tied to that same database.
 */
@Suppress("UNCHECKED_CAST")
public class ConsignmentItemDaoImpl(
  @JvmField internal val database: RoomDatabase,
) : CategoryWithFieldsDaoBase() {
  /**
   * Built once and reused for every insert; its compiled statement binds all 29 columns of a
   * ConsignmentItemDbDto.
   */
  private val insertAdapter: ConsignmentItemInsertAdapter

  /**
   * Turns the photos and receipts lists into the text stored in their columns and back; the insert
   * adapter and the row mapper both go through it.
   */
  private val converters: JsonListParser

  /**
   * Deletes one row by id; the compiled statement is shared, so each use must acquire it and
   * release it afterwards.
   */
  @JvmField internal val deleteByIdStatement: SharedSQLiteStatement

  private val deleteAllStatement: ConsignmentItemDeleteAllStatement

  init {
    this.insertAdapter = ConsignmentItemInsertAdapter(database)
    this.converters = JsonListParser
    // The delete adapter is created but never kept.
    ConsignmentItemDeleteAdapter(database)
    this.deleteByIdStatement = ConsignmentItemDeleteByIdStatement(database)
    this.deleteAllStatement = ConsignmentItemDeleteAllStatement(database)
  }

  /**
   * Empties the whole table. The shared statement is acquired first and released in the outer
   * finally, so it goes back to Room whether the delete commits or throws.
   */
  public override suspend fun deleteAll() {
    CoroutinesRoom.execute(database, true, Callable {
      val _stmt: SupportSQLiteStatement = deleteAllStatement.acquire()
      try {
        database.beginTransaction()
        try {
          // The returned count of deleted rows is discarded, and deleting from an empty table is
          // not an error.
          _stmt.executeUpdateDelete()
          // Only reaching setTransactionSuccessful makes endTransaction commit; an exception skips
          // it and the delete rolls back.
          database.setTransactionSuccessful()
        } finally {
          database.endTransaction()
        }
      } finally {
        deleteAllStatement.release(_stmt)
      }
    })
  }

  /**
   * Writes one item with INSERT OR REPLACE inside a transaction: a new row is added, and a row
   * that clashes with an existing key or unique constraint is replaced instead of failing.
   */
  public override suspend fun transform(obj: ConsignmentItemDbDto) {
    CoroutinesRoom.execute(database, true, Callable {
      database.beginTransaction()
      try {
        insertAdapter.insert(obj)
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    })
  }

  /**
   * Deletes the row whose id equals the argument; for example 42 runs DELETE FROM consignment_item
   * WHERE id = 42, and an id with no matching row deletes nothing.
   */
  public override suspend fun getFieldsOf(exceptWithIndex: Long) {
    CoroutinesRoom.execute(database, true, Callable {
      val _stmt: SupportSQLiteStatement = deleteByIdStatement.acquire()
      _stmt.bindLong(1, exceptWithIndex)
      try {
        database.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          database.setTransactionSuccessful()
        } finally {
          database.endTransaction()
        }
      } finally {
        deleteByIdStatement.release(_stmt)
      }
    })
  }

  /**
   * Reads every row at once. The query runs inside a transaction so it sees one consistent state
   * of the table, and the CancellationSignal lets a cancelled coroutine abort the query. An empty
   * table yields an empty list.
   */
  public override suspend fun getAllWithFields(): List<ConsignmentItemDbDto> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM consignment_item", 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(database, true, _cancellationSignal,
        Callable<List<ConsignmentItemDbDto>> {
      database.beginTransaction()
      try {
        val _cursor: Cursor = query(database, _statement, false)
        try {
          val _result: List<ConsignmentItemDbDto> = readConsignmentItems(_cursor)
          // Marking the read transaction successful lets endTransaction commit instead of rolling
          // back; nothing is written either way.
          database.setTransactionSuccessful()
          _result
        } finally {
          _cursor.close()
          // The query object comes from Room's shared pool, so it is released once the cursor is
          // closed and can then be reused.
          _statement.release()
        }
      } finally {
        database.endTransaction()
      }
    })
  }

  /**
   * Emits the full table now and again each time Room reports a change to consignment_item; each
   * emission runs call afresh and builds a new list.
   */
  public override fun observeCategories(): Flow<List<ConsignmentItemDbDto>> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM consignment_item", 0)
    // Room watches only these tables for invalidation, so a write to any other table does not
    // trigger a new emission.
    val _tables: Array<String> = arrayOf("consignment_item")
    return CoroutinesRoom.createFlow(database, true, _tables,
        object : Callable<List<ConsignmentItemDbDto>> {
      override fun call(): List<ConsignmentItemDbDto> {
        val _cursor: Cursor = query(database, _statement, false)
        try {
          return readConsignmentItems(_cursor)
        } finally {
          _cursor.close()
        }
      }

      // The same query is reused for every re-run of call, so it can be released only once the
      // callable itself is no longer reachable, which is when finalize runs.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Maps every remaining row of the cursor to a ConsignmentItemDbDto, and the caller owns and
   * closes the cursor. Column positions are looked up once by name before the loop. A missing
   * column makes getColumnIndexOrThrow throw, so the table schema and this list must stay in step.
   */
  private fun readConsignmentItems(_cursor: Cursor): List<ConsignmentItemDbDto> {
    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
    val _cursorIndexOfConsignmentId: Int = getColumnIndexOrThrow(_cursor, "consignmentId")
    val _cursorIndexOfSku: Int = getColumnIndexOrThrow(_cursor, "sku")
    val _cursorIndexOfBrand: Int = getColumnIndexOrThrow(_cursor, "brand")
    val _cursorIndexOfOtherBrand: Int = getColumnIndexOrThrow(_cursor, "otherBrand")
    val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
    val _cursorIndexOfTakeBackPrice: Int = getColumnIndexOrThrow(_cursor, "takeBackPrice")
    val _cursorIndexOfPurchasePrice: Int = getColumnIndexOrThrow(_cursor, "purchasePrice")
    val _cursorIndexOfIsMinOfferPrice: Int = getColumnIndexOrThrow(_cursor, "isMinOfferPrice")
    val _cursorIndexOfMinOfferPrice: Int = getColumnIndexOrThrow(_cursor, "minOfferPrice")
    val _cursorIndexOfModel: Int = getColumnIndexOrThrow(_cursor, "model")
    val _cursorIndexOfCondition: Int = getColumnIndexOrThrow(_cursor, "condition")
    val _cursorIndexOfSize: Int = getColumnIndexOrThrow(_cursor, "size")
    val _cursorIndexOfRejectedReason: Int = getColumnIndexOrThrow(_cursor, "rejectedReason")
    val _cursorIndexOfIsDamage: Int = getColumnIndexOrThrow(_cursor, "isDamage")
    val _cursorIndexOfDamageInfo: Int = getColumnIndexOrThrow(_cursor, "damageInfo")
    val _cursorIndexOfOthersDamage: Int = getColumnIndexOrThrow(_cursor, "othersDamage")
    val _cursorIndexOfIsCompletionSet: Int = getColumnIndexOrThrow(_cursor, "isCompletionSet")
    val _cursorIndexOfCompletionSet: Int = getColumnIndexOrThrow(_cursor, "completionSet")
    val _cursorIndexOfIsDropOff: Int = getColumnIndexOrThrow(_cursor, "isDropOff")
    val _cursorIndexOfPhotos: Int = getColumnIndexOrThrow(_cursor, "photos")
    val _cursorIndexOfReceipts: Int = getColumnIndexOrThrow(_cursor, "receipts")
    val _cursorIndexOfAdminReviewStatus: Int = getColumnIndexOrThrow(_cursor, "adminReviewStatus")
    val _cursorIndexOfExecReviewStatus: Int = getColumnIndexOrThrow(_cursor, "execReviewStatus")
    val _cursorIndexOfWhsReviewStatus: Int = getColumnIndexOrThrow(_cursor, "whsReviewStatus")
    val _cursorIndexOfSuggestMinOfferPrice: Int = getColumnIndexOrThrow(_cursor,
        "suggestMinOfferPrice")
    val _cursorIndexOfSuggestTakeBackPrice: Int = getColumnIndexOrThrow(_cursor,
        "suggestTakeBackPrice")
    val _cursorIndexOfSuggestReason: Int = getColumnIndexOrThrow(_cursor, "suggestReason")
    val _cursorIndexOfIndex: Int = getColumnIndexOrThrow(_cursor, "index")
    // Sized to the row count up front so adding rows never has to grow the list.
    val _result: MutableList<ConsignmentItemDbDto> = ArrayList<ConsignmentItemDbDto>(_cursor.count)
    // A fresh cursor sits before the first row, so moveToNext both advances to each row and ends
    // the loop when it returns false.
    while (_cursor.moveToNext()) {
      val _tmpId: Long = _cursor.getLong(_cursorIndexOfId)
      // Nullable columns are tested with isNull first, since the typed getters return a plain
      // value and cannot report a SQL NULL.
      val _tmpConsignmentId: Long? = if (_cursor.isNull(_cursorIndexOfConsignmentId)) null
          else _cursor.getLong(_cursorIndexOfConsignmentId)
      val _tmpSku: String? = if (_cursor.isNull(_cursorIndexOfSku)) null
          else _cursor.getString(_cursorIndexOfSku)
      // Columns read without an isNull check are the ones the DTO declares non-null.
      val _tmpBrand: String = _cursor.getString(_cursorIndexOfBrand)
      val _tmpOtherBrand: String? = if (_cursor.isNull(_cursorIndexOfOtherBrand)) null
          else _cursor.getString(_cursorIndexOfOtherBrand)
      val _tmpCategory: String = _cursor.getString(_cursorIndexOfCategory)
      val _tmpTakeBackPrice: Double = _cursor.getDouble(_cursorIndexOfTakeBackPrice)
      val _tmpPurchasePrice: Double? = if (_cursor.isNull(_cursorIndexOfPurchasePrice)) null
          else _cursor.getDouble(_cursorIndexOfPurchasePrice)
      // Booleans are stored as integers: any non-zero value reads as true, so 1 and 2 both give
      // true and 0 gives false, matching the 1 or 0 the insert adapter writes.
      val _tmpIsMinOfferPrice: Boolean = _cursor.getInt(_cursorIndexOfIsMinOfferPrice) != 0
      val _tmpMinOfferPrice: Double? = if (_cursor.isNull(_cursorIndexOfMinOfferPrice)) null
          else _cursor.getDouble(_cursorIndexOfMinOfferPrice)
      val _tmpModel: String? = if (_cursor.isNull(_cursorIndexOfModel)) null
          else _cursor.getString(_cursorIndexOfModel)
      val _tmpCondition: String? = if (_cursor.isNull(_cursorIndexOfCondition)) null
          else _cursor.getString(_cursorIndexOfCondition)
      val _tmpSize: String? = if (_cursor.isNull(_cursorIndexOfSize)) null
          else _cursor.getString(_cursorIndexOfSize)
      val _tmpRejectedReason: String? = if (_cursor.isNull(_cursorIndexOfRejectedReason)) null
          else _cursor.getString(_cursorIndexOfRejectedReason)
      val _tmpIsDamage: Boolean = _cursor.getInt(_cursorIndexOfIsDamage) != 0
      val _tmpDamageInfo: String = _cursor.getString(_cursorIndexOfDamageInfo)
      val _tmpOthersDamage: String? = if (_cursor.isNull(_cursorIndexOfOthersDamage)) null
          else _cursor.getString(_cursorIndexOfOthersDamage)
      val _tmpIsCompletionSet: Boolean = _cursor.getInt(_cursorIndexOfIsCompletionSet) != 0
      val _tmpCompletionSet: String? = if (_cursor.isNull(_cursorIndexOfCompletionSet)) null
          else _cursor.getString(_cursorIndexOfCompletionSet)
      // isDropOff stays a nullable Int rather than a Boolean, so the stored number comes back
      // unchanged.
      val _tmpIsDropOff: Int? = if (_cursor.isNull(_cursorIndexOfIsDropOff)) null
          else _cursor.getInt(_cursorIndexOfIsDropOff)
      // The stored text is parsed back into a list; if parseList returns null, the whole read
      // fails with IllegalStateException instead of producing a partial list.
      val _tmpPhotos: List<String> = converters.parseList(_cursor.getString(_cursorIndexOfPhotos))
          ?: throw IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.")
      val _tmpReceipts: List<String> =
          converters.parseList(_cursor.getString(_cursorIndexOfReceipts))
          ?: throw IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.")
      val _tmpAdminReviewStatus: Int = _cursor.getInt(_cursorIndexOfAdminReviewStatus)
      val _tmpExecReviewStatus: Int = _cursor.getInt(_cursorIndexOfExecReviewStatus)
      val _tmpWhsReviewStatus: Int = _cursor.getInt(_cursorIndexOfWhsReviewStatus)
      val _tmpSuggestMinOfferPrice: Double? =
          if (_cursor.isNull(_cursorIndexOfSuggestMinOfferPrice)) null
          else _cursor.getDouble(_cursorIndexOfSuggestMinOfferPrice)
      val _tmpSuggestTakeBackPrice: Double? =
          if (_cursor.isNull(_cursorIndexOfSuggestTakeBackPrice)) null
          else _cursor.getDouble(_cursorIndexOfSuggestTakeBackPrice)
      val _tmpSuggestReason: String? = if (_cursor.isNull(_cursorIndexOfSuggestReason)) null
          else _cursor.getString(_cursorIndexOfSuggestReason)
      val _tmpIndex: Int? = if (_cursor.isNull(_cursorIndexOfIndex)) null
          else _cursor.getInt(_cursorIndexOfIndex)
      // The constructor arguments are positional, so their order must match the
      // ConsignmentItemDbDto constructor exactly.
      _result.add(ConsignmentItemDbDto(_tmpId, _tmpConsignmentId, _tmpSku, _tmpBrand,
          _tmpOtherBrand, _tmpCategory, _tmpTakeBackPrice, _tmpPurchasePrice, _tmpIsMinOfferPrice,
          _tmpMinOfferPrice, _tmpModel, _tmpCondition, _tmpSize, _tmpRejectedReason, _tmpIsDamage,
          _tmpDamageInfo, _tmpOthersDamage, _tmpIsCompletionSet, _tmpCompletionSet, _tmpIsDropOff,
          _tmpPhotos, _tmpReceipts, _tmpAdminReviewStatus, _tmpExecReviewStatus,
          _tmpWhsReviewStatus, _tmpSuggestMinOfferPrice, _tmpSuggestTakeBackPrice,
          _tmpSuggestReason, _tmpIndex))
    }
    return _result
  }

  /**
   * Inner rather than nested so that bind can use the DAO's converters; Room compiles createQuery
   * once and runs bind for each entity inserted.
   */
  private inner class ConsignmentItemInsertAdapter(
    db: RoomDatabase,
  ) : EntityInsertionAdapter<ConsignmentItemDbDto>(db) {
    /**
     * The 29 column names and 29 placeholders pair up in order with the bind indexes below; index
     * is backquoted because it is an SQL keyword.
     */
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `consignment_item` (`id`,`consignmentId`,`sku`,`brand`,`otherBrand`,`category`,`takeBackPrice`,`purchasePrice`,`isMinOfferPrice`,`minOfferPrice`,`model`,`condition`,`size`,`rejectedReason`,`isDamage`,`damageInfo`,`othersDamage`,`isCompletionSet`,`completionSet`,`isDropOff`,`photos`,`receipts`,`adminReviewStatus`,`execReviewStatus`,`whsReviewStatus`,`suggestMinOfferPrice`,`suggestTakeBackPrice`,`suggestReason`,`index`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Fills placeholders 1 to 29 from the entity. Each nullable field binds SQL NULL when it is
     * null, and non-null fields bind directly.
     */
    protected override fun bind(statement: SupportSQLiteStatement, obj: ConsignmentItemDbDto) {
      statement.bindLong(1, obj.id)
      val _tmpConsignmentId: Long? = obj.consignmentId
      if (_tmpConsignmentId == null) {
        statement.bindNull(2)
      } else {
        statement.bindLong(2, _tmpConsignmentId)
      }
      val _tmpSku: String? = obj.sku
      if (_tmpSku == null) {
        statement.bindNull(3)
      } else {
        statement.bindString(3, _tmpSku)
      }
      statement.bindString(4, obj.brand)
      val _tmpOtherBrand: String? = obj.otherBrand
      if (_tmpOtherBrand == null) {
        statement.bindNull(5)
      } else {
        statement.bindString(5, _tmpOtherBrand)
      }
      statement.bindString(6, obj.category)
      statement.bindDouble(7, obj.takeBackPrice)
      val _tmpPurchasePrice: Double? = obj.purchasePrice
      if (_tmpPurchasePrice == null) {
        statement.bindNull(8)
      } else {
        statement.bindDouble(8, _tmpPurchasePrice)
      }
      // Booleans are written as 1L or 0L, the form readConsignmentItems turns back into true or
      // false.
      statement.bindLong(9, if (obj.isMinOfferPrice) 1L else 0L)
      val _tmpMinOfferPrice: Double? = obj.minOfferPrice
      if (_tmpMinOfferPrice == null) {
        statement.bindNull(10)
      } else {
        statement.bindDouble(10, _tmpMinOfferPrice)
      }
      val _tmpModel: String? = obj.model
      if (_tmpModel == null) {
        statement.bindNull(11)
      } else {
        statement.bindString(11, _tmpModel)
      }
      val _tmpCondition: String? = obj.condition
      if (_tmpCondition == null) {
        statement.bindNull(12)
      } else {
        statement.bindString(12, _tmpCondition)
      }
      val _tmpSize: String? = obj.size
      if (_tmpSize == null) {
        statement.bindNull(13)
      } else {
        statement.bindString(13, _tmpSize)
      }
      val _tmpRejectedReason: String? = obj.rejectedReason
      if (_tmpRejectedReason == null) {
        statement.bindNull(14)
      } else {
        statement.bindString(14, _tmpRejectedReason)
      }
      statement.bindLong(15, if (obj.isDamage) 1L else 0L)
      statement.bindString(16, obj.damageInfo)
      val _tmpOthersDamage: String? = obj.othersDamage
      if (_tmpOthersDamage == null) {
        statement.bindNull(17)
      } else {
        statement.bindString(17, _tmpOthersDamage)
      }
      statement.bindLong(18, if (obj.isCompletionSet) 1L else 0L)
      val _tmpCompletionSet: String? = obj.completionSet
      if (_tmpCompletionSet == null) {
        statement.bindNull(19)
      } else {
        statement.bindString(19, _tmpCompletionSet)
      }
      val _tmpIsDropOff: Int? = obj.isDropOff
      if (_tmpIsDropOff == null) {
        statement.bindNull(20)
      } else {
        // The Int is widened to Long because the statement binds integers only through bindLong.
        statement.bindLong(20, _tmpIsDropOff.toLong())
      }
      // toJsonOrEmpty returns a non-null String, so columns 21 and 22 are never bound to NULL,
      // which the mapper relies on when it parses them back.
      val _tmp: String = converters.toJsonOrEmpty(obj.photos)
      statement.bindString(21, _tmp)
      val _tmp_1: String = converters.toJsonOrEmpty(obj.receipts)
      statement.bindString(22, _tmp_1)
      statement.bindLong(23, obj.adminReviewStatus.toLong())
      statement.bindLong(24, obj.execReviewStatus.toLong())
      statement.bindLong(25, obj.whsReviewStatus.toLong())
      val _tmpSuggestMinOfferPrice: Double? = obj.suggestMinOfferPrice
      if (_tmpSuggestMinOfferPrice == null) {
        statement.bindNull(26)
      } else {
        statement.bindDouble(26, _tmpSuggestMinOfferPrice)
      }
      val _tmpSuggestTakeBackPrice: Double? = obj.suggestTakeBackPrice
      if (_tmpSuggestTakeBackPrice == null) {
        statement.bindNull(27)
      } else {
        statement.bindDouble(27, _tmpSuggestTakeBackPrice)
      }
      val _tmpSuggestReason: String? = obj.suggestReason
      if (_tmpSuggestReason == null) {
        statement.bindNull(28)
      } else {
        statement.bindString(28, _tmpSuggestReason)
      }
      val _tmpIndex: Int? = obj.index
      if (_tmpIndex == null) {
        statement.bindNull(29)
      } else {
        statement.bindLong(29, _tmpIndex.toLong())
      }
    }
  }

  /**
   * Matches on id alone, so a delete through it removes whichever row has that id regardless of
   * the entity's other fields.
   */
  private class ConsignmentItemDeleteAdapter(
    db: RoomDatabase,
  ) : EntityDeletionOrUpdateAdapter<ConsignmentItemDbDto>(db) {
    protected override fun createQuery(): String =
        "DELETE FROM `consignment_item` WHERE `id` = ?"

    protected override fun bind(statement: SupportSQLiteStatement, obj: ConsignmentItemDbDto) {
      statement.bindLong(1, obj.id)
    }
  }

  /**
   * Shared by every delete-by-id call; Room hands out its compiled copy through acquire and takes
   * it back through release.
   */
  private class ConsignmentItemDeleteByIdStatement(
    database: RoomDatabase,
  ) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
      val query: String = "DELETE FROM consignment_item WHERE id =?"
      return query
    }
  }

  /**
   * An unconditional DELETE with no WHERE clause, so it removes every row of consignment_item.
   */
  private class ConsignmentItemDeleteAllStatement(
    database: RoomDatabase,
  ) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
      val query: String = "DELETE FROM consignment_item"
      return query
    }
  }
}
