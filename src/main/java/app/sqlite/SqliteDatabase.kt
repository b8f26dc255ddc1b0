/*
 * Declares a closable database handle that offers transaction calls, open and read-only state, raw
 * SQL execution, compiled statements and cursor queries. One query overload also takes a
 * cancellation signal.
 */
package app.sqlite

import android.database.Cursor
import android.os.CancellationSignal
import androidx.sqlite.db.SupportSQLiteQuery
import java.io.Closeable

interface SqliteDatabase : Closeable {

    fun beginTransaction()

    fun setTransactionSuccessful()

    fun endTransaction()

    val isOpen: Boolean
    val isReadOnly: Boolean

    fun inTransaction(): Boolean

    fun execSQL(sql: String)

    fun beginTransactionNonExclusive()

    fun compileStatement(sql: String): SqliteStatement

    fun query(query: SupportSQLiteQuery): Cursor

    fun query(query: SupportSQLiteQuery, cancellationSignal: CancellationSignal): Cursor
}
