/*
 * Contract for a stored user: a flow, a one-shot read, a read with country data, clearing, and
 * replacement.
 */
package app.dao

import app.appointment.UserDbDto
import app.appointment.UserWithCountryDbDto
import app.functional.Action
import kotlinx.coroutines.flow.Flow

abstract class ItemDao  : Action<UserDbDto> {
  /**
   * Clears the table and then inserts the user. The two calls share a transaction only if an
   * implementation wraps them in one.
   */
  public open suspend fun insertInTransaction(user: UserDbDto): Unit {
    deleteAll()
    transform(user)
  }

  public abstract fun getFlow(): Flow<UserDbDto?>

  public abstract suspend fun getItem(): UserDbDto?

  public abstract suspend fun observeItems(): UserWithCountryDbDto?

  public abstract suspend fun deleteAll(): Unit
}
