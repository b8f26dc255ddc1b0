/*
 * Defines the consignment rate storage contract: clearThenInsert runs clear and then
 * insertAllInTransaction, in that order, and implementations supply those steps plus a lookup by
 * country code.
 */
package app.dao

import app.appointment.ConsignmentRateDbDto
import app.functional.Action

public abstract class ConsignmentRateDao : Action<ConsignmentRateDbDto> {
  public open suspend fun clearThenInsert(items: List<ConsignmentRateDbDto>) {
    clear()
    insertAllInTransaction(items)
  }

  protected abstract suspend fun insertAllInTransaction(items: List<ConsignmentRateDbDto>)

  public abstract suspend fun clear()

  public abstract suspend fun getByCountryCode(countryCode: String): List<ConsignmentRateDbDto>
}
