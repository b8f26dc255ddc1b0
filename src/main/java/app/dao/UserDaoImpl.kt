/*
 * Implements UserDao on Room's runtime classes for a table that holds one user. Inserts bind the
 * nine user columns and turn a null mobile, countryId or currency into SQL NULL; the three readers
 * rebuild a UserDbDto from the first cursor row and map NULL back to null. Writes and the joined
 * read run inside explicit transactions through CoroutinesRoom.execute. insert wraps the inherited
 * delete-then-write in withTransaction, so a failed write does not leave the table empty. getFlow
 * hands a callable to CoroutinesRoom.createFlow, which reruns it whenever the user table changes.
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
import app.appointment.CountryDbDto
import app.appointment.UserDbDto
import app.appointment.UserWithCountryDbDto
import kotlinx.coroutines.flow.Flow
import java.util.ArrayList
import java.util.concurrent.Callable

class UserDaoImpl(private val database: RoomDatabase) : UserDao() {
	/**
	 * The column order in the SQL must match bind indexes 1 to 9; the phoneCode field is written
	 * to the column phone_code.
	 */
	open class UserInsertAdapter : EntityInsertionAdapter<UserDbDto> {
		constructor(db: RoomDatabase): super(db)
			override fun createQuery(): String {
				return "INSERT OR REPLACE INTO `user` (`id`,`email`,`mobile`,`name`,`username`,`gender`,`phone_code`,`countryId`,`currency`) VALUES (?,?,?,?,?,?,?,?,?)"
			}
			override fun bind(statement: SupportSQLiteStatement, obj: UserDbDto) {
				statement.bindLong(1, obj.id)
				statement.bindString(2, obj.email)
				// Each nullable field is copied to a local first, so the null check and the bind
				// see the same value; a null binds SQL NULL instead of a string.
				val _tmpMobile : String? = obj.mobile
				if (_tmpMobile == null) {
					statement.bindNull(3)
				} else {
					statement.bindString(3, _tmpMobile)
				}
				statement.bindString(4, obj.name)
				statement.bindString(5, obj.username)
				statement.bindString(6, obj.gender)
				statement.bindString(7, obj.phoneCode)
				val _tmpCountryId : Int? = obj.countryId
				if (_tmpCountryId == null) {
					statement.bindNull(8)
				} else {
					// countryId is an Int? in the object and is widened to Long, because SQLite
					// binds integers as Long.
					statement.bindLong(8, _tmpCountryId.toLong())
				}
				val _tmpCurrency : String? = obj.currency
				if (_tmpCurrency == null) {
					statement.bindNull(9)
				} else {
					statement.bindString(9, _tmpCurrency)
				}
			}
		}
		open class UserDeleteAdapter : EntityDeletionOrUpdateAdapter<UserDbDto> {
			constructor(db: RoomDatabase): super(db)
				override fun createQuery(): String {
					return "DELETE FROM `user` WHERE `id` = ?"
				}
				override fun bind(statement: SupportSQLiteStatement, obj: UserDbDto) {
					statement.bindLong(1, obj.id)
				}
			}
			/**
			 * Compiled once and handed out through acquire and release, which clearAll pairs in a
			 * try-finally.
			 */
			open class UserDeleteAllQuery : SharedSQLiteStatement {
				constructor(db: RoomDatabase): super(db)
				override fun createQuery(): String {
					return "DELETE FROM user"
				}
			}
			/**
			 * Each adapter is built once per DAO instance from the same database and reused by
			 * every call.
			 */
			private val insertAdapter : EntityInsertionAdapter<UserDbDto> = UserInsertAdapter(database)
			private val deleteAdapter : EntityDeletionOrUpdateAdapter<UserDbDto> = UserDeleteAdapter(database)
			private val deleteAllQuery : SharedSQLiteStatement = UserDeleteAllQuery(database)
			/**
			 * Deletes every user row in its own transaction. Run alone it commits at once; inside
			 * insert it nests in the outer transaction.
			 */
			override suspend fun clearAll()  {
				return CoroutinesRoom.execute(
					this.database,
					true,
					object: Callable<kotlin.Unit> {
						override fun call(): kotlin.Unit {
							val _stmt : SupportSQLiteStatement = deleteAllQuery.acquire()
							try {
								this@UserDaoImpl.database.beginTransaction()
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
			/**
			 * The single-row insert used by insert. OR REPLACE overwrites an existing row with the
			 * same id, and the returned value is the SQLite row id.
			 */
			override suspend fun transform(user: UserDbDto): Long {
				return CoroutinesRoom.execute(
					this.database,
					true,
					object: Callable<Long> {
						override fun call(): Long {
							database.beginTransaction()
							try {
								val _result : Long = insertAdapter.insertAndReturnId(user)
								database.setTransactionSuccessful()
								return _result
							} finally {
								database.endTransaction()
							}
						}
					}
				)
			}
			/**
			 * Inserts all users in one transaction and returns their row ids in list order; an
			 * exception on any row rolls back the whole list.
			 */
			override suspend fun transform(items: List<UserDbDto>): List<Long> {
				return CoroutinesRoom.execute(
					this.database,
					true,
					object: Callable<List<Long>> {
						override fun call(): List<Long> {
							database.beginTransaction()
							try {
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
			override suspend fun insert(user: UserDbDto) {
				// withTransaction makes the delete and the write one unit. If transform throws,
				// the delete is rolled back and the previous user stays.
				return database.withTransaction {
					super.insert(user)
				}
			}
			override suspend fun getItem(): UserDbDto? {
				// LIMIT 1 with no ORDER BY returns whichever row SQLite reads first; after insert
				// there is a single row, so that row is the stored user.
				val _sql : String = "SELECT * FROM user LIMIT 1"
				val _statement : RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
				val _cancellationSignal : CancellationSignal = CancellationSignal()
				// The false flag runs the read without a transaction. The cancellation signal lets
				// a cancelled coroutine stop the query.
				val _result : UserDbDto? = CoroutinesRoom.execute(
					this.database,
					false,
					_cancellationSignal,
					object: Callable<UserDbDto?> {
						override fun call(): UserDbDto? {
							val _cursor : Cursor = query(database, _statement, false, null)
							try {
								// Column indexes are looked up by name once, before any row is
								// read; a missing column throws IllegalArgumentException.
								val _cursorIndexOfId : Int = getColumnIndexOrThrow(_cursor, "id")
								val _cursorIndexOfEmail : Int = getColumnIndexOrThrow(_cursor, "email")
								val _cursorIndexOfMobile : Int = getColumnIndexOrThrow(_cursor, "mobile")
								val _cursorIndexOfName : Int = getColumnIndexOrThrow(_cursor, "name")
								val _cursorIndexOfUsername : Int = getColumnIndexOrThrow(_cursor, "username")
								val _cursorIndexOfGender : Int = getColumnIndexOrThrow(_cursor, "gender")
								val _cursorIndexOfPhoneCode : Int = getColumnIndexOrThrow(_cursor, "phone_code")
								val _cursorIndexOfCountryId : Int = getColumnIndexOrThrow(_cursor, "countryId")
								val _cursorIndexOfCurrency : Int = getColumnIndexOrThrow(_cursor, "currency")
								var _item : UserDbDto? = null
								// An empty table leaves moveToFirst false and the result null.
								if (_cursor.moveToFirst()) {
									val _tmpId : Long = _cursor.getLong(_cursorIndexOfId)
									val _tmpEmail : String = _cursor.getString(_cursorIndexOfEmail)
									// mobile, countryId and currency are the nullable columns.
									// isNull is checked first, so a NULL countryId comes back as
									// null and not as a number.
									val _tmpMobile : String? = if (_cursor.isNull(_cursorIndexOfMobile)) null else _cursor.getString(_cursorIndexOfMobile)
									val _tmpName : String = _cursor.getString(_cursorIndexOfName)
									val _tmpUsername : String = _cursor.getString(_cursorIndexOfUsername)
									val _tmpGender : String = _cursor.getString(_cursorIndexOfGender)
									val _tmpPhoneCode : String = _cursor.getString(_cursorIndexOfPhoneCode)
									val _tmpCountryId : Int? = if (_cursor.isNull(_cursorIndexOfCountryId)) null else _cursor.getInt(_cursorIndexOfCountryId)
									val _tmpCurrency : String? = if (_cursor.isNull(_cursorIndexOfCurrency)) null else _cursor.getString(_cursorIndexOfCurrency)
									_item = UserDbDto(_tmpId,_tmpEmail,_tmpMobile,_tmpName,_tmpUsername,_tmpGender,_tmpPhoneCode,_tmpCountryId,_tmpCurrency)
								}
								return _item
							} finally {
								_cursor.close()
								_statement.release()
							}
						}
					}
				)
	  			return _result
			}
			/**
			 * Returns the first joined row or null, read once rather than observed.
			 */
			override suspend fun observeItems(): UserWithCountryDbDto? {
				// The aliases cId through cCode keep the country's columns apart from the user's,
				// since both tables have id and name columns.
				val _sql : String = "SELECT \n        user.*, \n        c.id as cId, c.regionId as cRegionId, c.isShippable as cIsShippable,\n        c.phoneCode as cPhoneCode, c.name as cName, c.code as cCode\n        FROM user INNER JOIN country as c \n        WHERE user.countryId == c.id LIMIT 1"
				val _statement : RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
				val _cancellationSignal : CancellationSignal = CancellationSignal()
				// The true flag, together with the explicit begin and end below, reads the user
				// and country columns inside one transaction.
				val _result : UserWithCountryDbDto? = CoroutinesRoom.execute(
					this.database,
					true,
					_cancellationSignal,
					object: Callable<UserWithCountryDbDto?> {
						override fun call(): UserWithCountryDbDto? {
							database.beginTransaction()
							try {
								val _cursor : Cursor = query(database, _statement, false, null)
								try {
									val _cursorIndexOfId : Int = getColumnIndexOrThrow(_cursor, "id")
									val _cursorIndexOfEmail : Int = getColumnIndexOrThrow(_cursor, "email")
									val _cursorIndexOfMobile : Int = getColumnIndexOrThrow(_cursor, "mobile")
									val _cursorIndexOfName : Int = getColumnIndexOrThrow(_cursor, "name")
									val _cursorIndexOfUsername : Int = getColumnIndexOrThrow(_cursor, "username")
									val _cursorIndexOfGender : Int = getColumnIndexOrThrow(_cursor, "gender")
									val _cursorIndexOfPhoneCode : Int = getColumnIndexOrThrow(_cursor, "phone_code")
									val _cursorIndexOfCountryId : Int = getColumnIndexOrThrow(_cursor, "countryId")
									val _cursorIndexOfCurrency : Int = getColumnIndexOrThrow(_cursor, "currency")
									val _cursorIndexOfCId : Int = getColumnIndexOrThrow(_cursor, "cId")
									val _cursorIndexOfCRegionId : Int = getColumnIndexOrThrow(_cursor, "cRegionId")
									val _cursorIndexOfCIsShippable : Int = getColumnIndexOrThrow(_cursor, "cIsShippable")
									val _cursorIndexOfCPhoneCode : Int = getColumnIndexOrThrow(_cursor, "cPhoneCode")
									val _cursorIndexOfCName : Int = getColumnIndexOrThrow(_cursor, "cName")
									val _cursorIndexOfCCode : Int = getColumnIndexOrThrow(_cursor, "cCode")
									var _item : UserWithCountryDbDto? = null
									if (_cursor.moveToFirst()) {
										val _tmpId : Long = _cursor.getLong(_cursorIndexOfId)
										val _tmpEmail : String = _cursor.getString(_cursorIndexOfEmail)
										val _tmpMobile : String? = if (_cursor.isNull(_cursorIndexOfMobile)) null else _cursor.getString(_cursorIndexOfMobile)
										val _tmpName : String = _cursor.getString(_cursorIndexOfName)
										val _tmpUsername : String = _cursor.getString(_cursorIndexOfUsername)
										val _tmpGender : String = _cursor.getString(_cursorIndexOfGender)
										val _tmpPhoneCode : String = _cursor.getString(_cursorIndexOfPhoneCode)
										val _tmpCountryId : Int? = if (_cursor.isNull(_cursorIndexOfCountryId)) null else _cursor.getInt(_cursorIndexOfCountryId)
										val _tmpCurrency : String? = if (_cursor.isNull(_cursorIndexOfCurrency)) null else _cursor.getString(_cursorIndexOfCurrency)
										val _tmpUser : UserDbDto = UserDbDto(_tmpId,_tmpEmail,_tmpMobile,_tmpName,_tmpUsername,_tmpGender,_tmpPhoneCode,_tmpCountryId,_tmpCurrency)
										// Arguments go in the order id, code, name, phoneCode,
										// regionId, isShippable. isShippable is stored as an
										// integer, so any nonzero value such as 1 becomes true and
										// 0 becomes false.
										_item = UserWithCountryDbDto(
											_tmpUser,
											_cursor.getInt(_cursorIndexOfCId),
											_cursor.getString(_cursorIndexOfCCode),
											_cursor.getString(_cursorIndexOfCName),
											_cursor.getString(_cursorIndexOfCPhoneCode),
											_cursor.getInt(_cursorIndexOfCRegionId),
											_cursor.getInt(_cursorIndexOfCIsShippable) != 0,
										)
									}
									// Marked successful before returning, so endTransaction in the
									// outer finally commits. A throw before this point ends the
									// transaction without committing, which for a read only
									// discards it.
									database.setTransactionSuccessful()
									return _item
								} finally {
									_cursor.close()
									_statement.release()
								}
							} finally {
								// Ends the transaction after the inner finally has closed the
								// cursor and released the query.
								database.endTransaction()
							}
						}
					}
				)
	  			return _result
			}
			override fun getFlow(): Flow<UserDbDto?> {
				val _sql : String = "SELECT * FROM user LIMIT 1"
				val _statement : RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
				// createFlow watches the user table named here. Each insert or delete on that
				// table reruns the callable and emits the new UserDbDto or null.
				return CoroutinesRoom.createFlow(
					this.database,
					true,
					arrayOf("user"),
					object: Callable<UserDbDto?> {
						override fun call(): UserDbDto? {
							// Unlike the suspend readers, this callable runs many times, once per
							// table change, each run in its own transaction.
							database.beginTransaction()
							try {
								val _cursor : Cursor = query(database, _statement, false, null)
								try {
									val _cursorIndexOfId : Int = getColumnIndexOrThrow(_cursor, "id")
									val _cursorIndexOfEmail : Int = getColumnIndexOrThrow(_cursor, "email")
									val _cursorIndexOfMobile : Int = getColumnIndexOrThrow(_cursor, "mobile")
									val _cursorIndexOfName : Int = getColumnIndexOrThrow(_cursor, "name")
									val _cursorIndexOfUsername : Int = getColumnIndexOrThrow(_cursor, "username")
									val _cursorIndexOfGender : Int = getColumnIndexOrThrow(_cursor, "gender")
									val _cursorIndexOfPhoneCode : Int = getColumnIndexOrThrow(_cursor, "phone_code")
									val _cursorIndexOfCountryId : Int = getColumnIndexOrThrow(_cursor, "countryId")
									val _cursorIndexOfCurrency : Int = getColumnIndexOrThrow(_cursor, "currency")
									var _item : UserDbDto? = null
									if (_cursor.moveToFirst()) {
										val _tmpId : Long = _cursor.getLong(_cursorIndexOfId)
										val _tmpEmail : String = _cursor.getString(_cursorIndexOfEmail)
										val _tmpMobile : String? = if (_cursor.isNull(_cursorIndexOfMobile)) null else _cursor.getString(_cursorIndexOfMobile)
										val _tmpName : String = _cursor.getString(_cursorIndexOfName)
										val _tmpUsername : String = _cursor.getString(_cursorIndexOfUsername)
										val _tmpGender : String = _cursor.getString(_cursorIndexOfGender)
										val _tmpPhoneCode : String = _cursor.getString(_cursorIndexOfPhoneCode)
										val _tmpCountryId : Int? = if (_cursor.isNull(_cursorIndexOfCountryId)) null else _cursor.getInt(_cursorIndexOfCountryId)
										val _tmpCurrency : String? = if (_cursor.isNull(_cursorIndexOfCurrency)) null else _cursor.getString(_cursorIndexOfCurrency)
										_item = UserDbDto(_tmpId,_tmpEmail,_tmpMobile,_tmpName,_tmpUsername,_tmpGender,_tmpPhoneCode,_tmpCountryId,_tmpCurrency)
									}
									database.setTransactionSuccessful()
									return _item
								} finally {
									// Only the cursor is closed here; the query object is kept for
									// the next rerun.
									_cursor.close()
								}
							} finally {
								database.endTransaction()
							}
						}

						// The query is re-run on every table change, so it is released only once the callable is gone
						fun finalize() {
							_statement.release()
						}
					}
				)
			}
		}
