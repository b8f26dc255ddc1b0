/*
 * Implements ViewAppointmentDao on Room's runtime classes for the view_appointment table. Writes
 * run through CoroutinesRoom.execute with an explicit begin, mark-successful, end sequence.
 * clearAndInserts wraps the inherited delete-then-insert in withTransaction, so the table contents
 * are swapped in one commit. getByInventoryId binds its one argument into a pooled query and maps
 * the result row by column position.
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
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import app.appointment.ViewAppointmentDbDto
import java.util.ArrayList
import java.util.concurrent.Callable

class ViewAppointmentDaoImpl(private val database: RoomDatabase) : ViewAppointmentDao() {
	open class AppointmentInsertAdapter : EntityInsertionAdapter<ViewAppointmentDbDto> {
		constructor(db: RoomDatabase): super(db)	
			override fun createQuery(): String {
				return "INSERT OR REPLACE INTO `view_appointment` (`id`,`inventoryId`,`status`,`userId`,`date`,`from`,`to`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)"
			}
			override fun bind(statement: SupportSQLiteStatement, obj: ViewAppointmentDbDto) {
				// The object's appointmentId is stored in the id column, which is the key that the
				// delete adapter and REPLACE match on.
				statement.bindLong(1, obj.appointmentId)
				statement.bindLong(2, obj.inventoryId)
				statement.bindString(3, obj.status)
				statement.bindLong(4, obj.userId)
				// date, from, to, createdAt and updatedAt are all stored as text. from and to are
				// quoted in the SQL because both are SQL keywords.
				statement.bindString(5, obj.date)
				statement.bindString(6, obj.from)
				statement.bindString(7, obj.to)
				statement.bindString(8, obj.createdAt)
				statement.bindString(9, obj.updatedAt)
			}
		}
		open class AppointmentDeleteAdapter : EntityDeletionOrUpdateAdapter<ViewAppointmentDbDto> {
			constructor(db: RoomDatabase): super(db)	
				override fun createQuery(): String {
					return "DELETE FROM `view_appointment` WHERE `id` = ?"
				}
				override fun bind(statement: SupportSQLiteStatement, obj: ViewAppointmentDbDto) {
					statement.bindLong(1, obj.appointmentId)
				}
			}
			open class AppointmentDeleteAllQuery : SharedSQLiteStatement {
				constructor(db: RoomDatabase): super(db)
				override fun createQuery(): String {
					return "DELETE FROM view_appointment"
				}
			}
			private val insertAdapter : EntityInsertionAdapter<ViewAppointmentDbDto> = AppointmentInsertAdapter(database)
			private val deleteAdapter : EntityDeletionOrUpdateAdapter<ViewAppointmentDbDto> = AppointmentDeleteAdapter(database)
			private val deleteAllQuery : SharedSQLiteStatement = AppointmentDeleteAllQuery(database)
			override suspend fun clearAll()  {
				return CoroutinesRoom.execute(
					this.database,
					true,
					object: Callable<kotlin.Unit> {
						override fun call(): kotlin.Unit {
							// Acquire and release bracket the shared delete statement, so it is
							// always returned, even if beginning the transaction throws.
							val _stmt : SupportSQLiteStatement = deleteAllQuery.acquire()
							try {
								this@ViewAppointmentDaoImpl.database.beginTransaction()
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
			override suspend fun transform(appointment: ViewAppointmentDbDto): Long {
				return CoroutinesRoom.execute(
					this.database,
					true,
					object: Callable<Long> {
						override fun call(): Long {
							database.beginTransaction()
							try {
								// Returns the SQLite row id; a row with an existing id is replaced
								// rather than rejected.
								val _result : Long = insertAdapter.insertAndReturnId(appointment)
								database.setTransactionSuccessful()
								return _result
							} finally {
								database.endTransaction()
							}
						}
					}
				)
			}
			override suspend fun transform(items: List<ViewAppointmentDbDto>): List<Long> {
				return CoroutinesRoom.execute(
					this.database,
					true,
					object: Callable<List<Long>> {
						override fun call(): List<Long> {
							database.beginTransaction()
							try {
								// One transaction covers the whole list, so a failure part way
								// through rolls back every row. Ids come back in list order.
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
			override suspend fun clearAndInserts(items: List<ViewAppointmentDbDto>) : kotlin.Unit {
				// The nested transactions inside clearAll and transform join this outer one. If
				// the insert throws, the delete is undone and the previous appointments stay.
				return database.withTransaction {
					super.clearAndInserts(items)
				}
			}
			override suspend fun getByInventoryId(inventoryId: Long): ViewAppointmentDbDto? {
				// The string repeats the annotation's text, including its line breaks and
				// indentation; SQLite ignores the whitespace.
				val _sql : String = "\n"    +          "            SELECT * FROM view_appointment "    +          "\n"    +          "            WHERE inventoryId = ?"    +          "\n"    +          "            ORDER BY updatedAt DESC LIMIT 1"    +          "\n"    +          "            "
				// The second argument is the number of placeholders, here one for inventoryId.
				val _statement : RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
				var _argIndex : Int = 1
				// Placeholders are numbered from 1, so inventoryId, for example 42, fills the
				// single ? in WHERE inventoryId = ?.
				_statement.bindLong(_argIndex, inventoryId)
				val _cancellationSignal : CancellationSignal = CancellationSignal()
				val _result : ViewAppointmentDbDto? = CoroutinesRoom.execute(
					this.database,
					false,
					_cancellationSignal,
					object: Callable<ViewAppointmentDbDto?> {
						override fun call(): ViewAppointmentDbDto? {
							val _cursor : Cursor = query(database, _statement, false, null)
							try {
								var _item : ViewAppointmentDbDto? = null
								// Columns are read by position 0 to 8, which relies on SELECT *
								// returning id, inventoryId, status, userId, date, from, to,
								// createdAt and updatedAt in that order. The loop keeps the last
								// row read, which under LIMIT 1 is the only one; no rows leave the
								// result null.
								while(_cursor.moveToNext()) {
									val _tmpAppointmentId : Long
									_tmpAppointmentId = _cursor.getLong(0)
									val _tmpInventoryId : Long
									_tmpInventoryId = _cursor.getLong(1)
									val _tmpStatus : String
									_tmpStatus = _cursor.getString(2)
									val _tmpUserId : Long
									_tmpUserId = _cursor.getLong(3)
									val _tmpDate : String
									_tmpDate = _cursor.getString(4)
									val _tmpFrom : String
									_tmpFrom = _cursor.getString(5)
									val _tmpTo : String
									_tmpTo = _cursor.getString(6)
									val _tmpCreatedAt : String
									_tmpCreatedAt = _cursor.getString(7)
									val _tmpUpdatedAt : String
									_tmpUpdatedAt = _cursor.getString(8)
									_item = ViewAppointmentDbDto(
										_tmpAppointmentId,
										_tmpInventoryId,
										_tmpStatus,
										_tmpUserId,
										_tmpDate,
										_tmpFrom,
										_tmpTo,
										_tmpCreatedAt,
										_tmpUpdatedAt,
									)
								}
								return _item
							} finally {
								// The query is released once the read finishes, whether it
								// returned or threw.
								_cursor.close()
								_statement.release()
							}
						}
					}
				)
	  			return _result
			}
		}
