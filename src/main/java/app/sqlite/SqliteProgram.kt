/*
 * Declares index-based parameter binding for a closable compiled program. Unlike the other binds,
 * bindBlob takes the value before the index.
 */
package app.sqlite

import java.io.Closeable

interface SqliteProgram : Closeable {

    fun bindNull(index: Int)

    fun bindDouble(
        index: Int,
        value: Double
    )

    fun bindLong(
        index: Int,
        value: Long
    )

    fun bindString(
        index: Int,
        value: String
    )

    fun bindBlob(
        value: ByteArray,
        index: Int
    )
}
