/*
 * Keeps recent search queries in a local DAO. Each query is stored only once, and reads return at
 * most three entries. Reading also prunes storage, so the saved list shrinks each time it is
 * fetched.
 */
package app.consignment.repo

import app.appointment.RecentSearchDbDto
import app.dao.SearchDao
import com.tortalin.firstluxury.domain.model.RecentSearchModel
import repository.RecentSearchRepository

class RecentSearchesRepositoryImpl(
    private val dao: SearchDao,
) : RecentSearchRepository() {

    override suspend fun getRecentSearches(): List<RecentSearchModel> {
        val models = dao.getRecentSearches().map { toModel(it) }
        // if there are more than 3, delete the older ones
        return if (models.size > 3) {
            val firstDeleteTimeStamp = models[3].searchTime
            dao.deleteOlderThan(firstDeleteTimeStamp)
            models.subList(0, 3)
        } else {
            models
        }
    }

    override suspend fun saveRecentSearch(searchTime: Long, query: String) {
        // A query that is already stored only has its time updated, so repeated searches never
        // create duplicate rows.
        dao.getSearchByQuery(query)?.let { existing ->
            dao.updateSearchTime(existing.id, searchTime)
            return
        }
        val search = RecentSearchDbDto(
            id = 0L,
            query = query,
            searchTime = searchTime
        )
        dao.insert(search)
    }

    fun toModel(dbDto: RecentSearchDbDto): RecentSearchModel {
        return RecentSearchModel(
            query = dbDto.query,
            searchTime = dbDto.searchTime,
            id = dbDto.id,
        )
    }
}
