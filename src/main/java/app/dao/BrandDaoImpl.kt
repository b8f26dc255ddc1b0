/*
 * Implements BrandDao directly on Room's runtime classes, with one adapter per SQL statement, each
 * built once from the shared RoomDatabase. Writes go through CoroutinesRoom.execute with the
 * transaction flag set and an explicit begin, mark-successful, end sequence, so a thrown error
 * rolls the write back. clearThenInsert wraps the inherited clear-then-insert in withTransaction,
 * so the nested delete and insert commit or roll back together. getAll runs a one-off query and
 * maps each cursor row to a BrandDbDto by column name.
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
import app.appointment.BrandDbDto
import java.util.ArrayList
import java.util.concurrent.Callable

class BrandDaoImpl(private val database: RoomDatabase) : BrandDao() {
	/**
	 * Binds a BrandDbDto into the four placeholders in column order. With OR REPLACE, a row whose
	 * id already exists is overwritten instead of raising a constraint error.
	 */
	open class BrandInsertAdapter : EntityInsertionAdapter<BrandDbDto> {
		constructor(db: RoomDatabase): super(db)	
			override fun createQuery(): String {
				return "INSERT OR REPLACE INTO `brand` (`id`,`title`,`sortOrder`,`imageUrl`) VALUES (?,?,?,?)"
			}
			override fun bind(statement: SupportSQLiteStatement, obj: BrandDbDto) {
				statement.bindLong(1, obj.id)
				statement.bindString(2, obj.title)
				// sortOrder is an Int in the object, but SQLite binds integers as Long, so it is
				// widened here; getAll narrows it back with getInt.
				statement.bindLong(3, obj.sortOrder.toLong())
				statement.bindString(4, obj.imageUrl)
			}
		}
		open class BrandDeleteAdapter : EntityDeletionOrUpdateAdapter<BrandDbDto> {
			constructor(db: RoomDatabase): super(db)	
				override fun createQuery(): String {
					return "DELETE FROM `brand` WHERE `id` = ?"
				}
				override fun bind(statement: SupportSQLiteStatement, obj: BrandDbDto) {
					statement.bindLong(1, obj.id)
				}
			}
			/**
			 * Compiled once and reused: acquire hands out the cached statement when it is free,
			 * and every acquire must be followed by a release.
			 */
			open class BrandDeleteAllQuery : SharedSQLiteStatement {
				constructor(db: RoomDatabase): super(db)
				override fun createQuery(): String {
					return "DELETE FROM brand"
				}
			}
			private val insertAdapter : EntityInsertionAdapter<BrandDbDto> = BrandInsertAdapter(database)
			private val deleteAdapter : EntityDeletionOrUpdateAdapter<BrandDbDto> = BrandDeleteAdapter(database)
			private val deleteAllQuery : SharedSQLiteStatement = BrandDeleteAllQuery(database)
			override suspend fun clearAll()  {
				return CoroutinesRoom.execute(
					this.database,
					true,
					object: Callable<kotlin.Unit> {
						override fun call(): kotlin.Unit {
							// The statement is released in the outer finally, so it is returned
							// even if the transaction cannot begin.
							val _stmt : SupportSQLiteStatement = deleteAllQuery.acquire()
							try {
								this@BrandDaoImpl.database.beginTransaction()
								try {
									_stmt.executeUpdateDelete()
									database.setTransactionSuccessful()
								} finally {
									database.endTransaction()
								}
							} finally {
								deleteAllQuery.release(_stmt)
							}
						}
					}
				)
			}
			override suspend fun transform(brand: BrandDbDto): Long {
				return CoroutinesRoom.execute(
					this.database,
					true,
					object: Callable<Long> {
						override fun call(): Long {
							database.beginTransaction()
							try {
								// Returns the SQLite row id of the inserted or replacing row.
								val _result : Long = insertAdapter.insertAndReturnId(brand)
								database.setTransactionSuccessful()
								return _result
							} finally {
								database.endTransaction()
							}
						}
					}
				)
			}
			override suspend fun transform(items: List<BrandDbDto>): List<Long> {
				return CoroutinesRoom.execute(
					this.database,
					true,
					object: Callable<List<Long>> {
						override fun call(): List<Long> {
							database.beginTransaction()
							try {
								// Row ids come back in the same order as items. An empty list
								// inserts nothing and returns an empty list.
								val _result : List<Long> = insertAdapter.insertAndReturnIdsList(items)
								database.setTransactionSuccessful()
								return _result
							} finally {
								database.endTransaction()
							}
						}
					}
				)
			}
			override suspend fun clearThenInsert(items: List<BrandDbDto>) : kotlin.Unit {
				// clearAll and transform open their own transactions, and inside withTransaction
				// these nest. If the insert fails, the delete is undone as well and the old brands
				// remain.
				return database.withTransaction {
					super.clearThenInsert(items)
				}
			}
			override suspend fun getAll(): List<BrandDbDto> {
				val _sql : String = "SELECT * FROM brand ORDER BY sortOrder ASC"
				val _statement : RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
				val _cancellationSignal : CancellationSignal = CancellationSignal()
				val _result : List<BrandDbDto> = CoroutinesRoom.execute(
					this.database,
					false,
					_cancellationSignal,
					object: Callable<List<BrandDbDto>> {
						override fun call(): List<BrandDbDto> {
							val _cursor : Cursor = query(database, _statement, false, null)
							try {
								val _cursorIndexOfId : Int = getColumnIndexOrThrow(_cursor, "id")
								val _cursorIndexOfTitle : Int = getColumnIndexOrThrow(_cursor, "title")
								val _cursorIndexOfSortOrder : Int = getColumnIndexOrThrow(_cursor, "sortOrder")
								val _cursorIndexOfImageUrl : Int = getColumnIndexOrThrow(_cursor, "imageUrl")
								// Presized to the cursor's row count so the list does not have to
								// grow. Zero rows give an empty list, not null.
								val _result : MutableList<BrandDbDto> = ArrayList<BrandDbDto>(_cursor.count)
								while(_cursor.moveToNext()) {
									val _item : BrandDbDto
									val _tmpId : Long
									_tmpId = _cursor.getLong(_cursorIndexOfId)
									val _tmpTitle : String
									_tmpTitle = _cursor.getString(_cursorIndexOfTitle)
									val _tmpSortOrder : Int
									_tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
									val _tmpImageUrl : String
									_tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
									_item = BrandDbDto(_tmpId,_tmpTitle,_tmpSortOrder,_tmpImageUrl)
									_result.add(_item)
								}
								return _result
							} finally {
								// Both the cursor and the pooled query are released here on every
								// path, including when the read throws.
								_cursor.close()
								_statement.release()
							}
						}
					}
				)
	  			return _result
			}
		}
