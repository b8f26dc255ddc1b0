package app.dao

import app.appointment.ConsignmentRateDbDto
import app.functional.Action

public abstract class ConsignmentRateDao : Action<ConsignmentRateDbDto> {
  /**
   * Clears first and then inserts, so the table ends up holding exactly items. An empty list
   * leaves the table empty.
   */
  public override suspend fun clearThenInsert(items: ArrayList<ConsignmentRateDbDto>) {
    clear()
    insertAllInTransaction(items)
  }

  protected abstract suspend fun insertAllInTransaction(items: ArrayList<ConsignmentRateDbDto>)

  public abstract suspend fun clear()

  public abstract suspend fun getByCountryCode(countryCode: String): List<ConsignmentRateDbDto>
}
