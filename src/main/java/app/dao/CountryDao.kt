package app.dao

import app.appointment.CountryDbDto
import app.functional.Action
import app.shipping.CountryDto

public abstract class CountryDao : Action<CountryDbDto> {
  /**
   * Clears before inserting so the table holds only items. No transaction spans both calls at this
   * level.
   */
  public override suspend fun clearThenInsert(items: ArrayList<CountryDbDto>) {
    clear()
    insertAllInTransaction(items)
  }

  protected abstract suspend fun insertAllInTransaction(items: ArrayList<CountryDbDto>)

  public abstract fun insert(country: CountryDto): Any

  public abstract suspend fun clear()

  public abstract suspend fun getByCode(code: String): CountryDbDto?

  public abstract suspend fun getAll(): List<CountryDbDto>
}
