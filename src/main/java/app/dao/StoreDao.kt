/*
 * Contract for stores: listing, lookup by country code, clearing, and replacing the whole set via
 * clearThenInsert.
 */
package app.dao

import app.appointment.StoreDbDto
import app.functional.Action

abstract class StoreDao  : Action<StoreDbDto> {
  public abstract suspend fun getAllStores(): List<StoreDbDto>

  public abstract suspend fun getStoreByCountryCode(countryCode: String): StoreDbDto?

  public abstract suspend fun deleteAll(): Unit

  public open suspend fun clearThenInsert(list: List<StoreDbDto>): Unit {
    deleteAll()
    transform(list)
  }
}
