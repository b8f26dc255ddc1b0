/*
 * Contract for recent-search storage: listing, exact-text lookup, updating a search time, pruning
 * by time, clearing, and the inherited transform.
 */
package app.dao

import app.appointment.RecentSearchDbDto
import app.functional.Action

interface SearchDao : Action<RecentSearchDbDto> {
  public suspend fun getRecentSearches(): List<RecentSearchDbDto>

  public suspend fun deleteOlderThan(searchTime: Long): Unit

  public suspend fun getSearchByQuery(query: String): RecentSearchDbDto?

  public suspend fun updateSearchTime(id: Long, searchTime: Long): Unit

  public suspend fun deleteAll(): Unit
}
