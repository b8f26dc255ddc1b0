/*
 * Extends the binding interface with two execute calls, returning Int and Long.
 */
package app.sqlite

interface SqliteStatement : SqliteProgram {

    fun executeUpdateDelete(): Int

    fun executeInsert(): Long
}
