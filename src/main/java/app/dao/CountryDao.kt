/*
 * Declares the country storage contract: a clear-then-insert sequence built from two abstract
 * steps, plus lookups by code and reads of all rows that implementations supply.
 */
package app.dao

import app.appointment.CountryDbDto
import app.functional.Action

public abstract class CountryDao : Action<CountryDbDto> {
  /**
   * No transaction is opened here, so the two steps run as separate calls unless an override wraps
   * them in one transaction.
   */
  public open suspend fun clearThenInsert(items: List<CountryDbDto>) {
    clear()
    insertAllInTransaction(items)
  }

  protected abstract suspend fun insertAllInTransaction(items: List<CountryDbDto>)

  public abstract override suspend fun insert(items: List<CountryDbDto>): Any?

  public abstract suspend fun clear()

  public abstract suspend fun getByCode(code: String): CountryDbDto?

  public abstract suspend fun getAll(): List<CountryDbDto>

  public abstract suspend fun getList(): List<CountryDbDto>
}
