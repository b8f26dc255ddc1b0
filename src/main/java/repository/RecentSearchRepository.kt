/*
 * Abstract store of recent search queries, each saved with its search time and read back as
 * models.
 */
package repository

import base.BaseRepository
import com.tortalin.firstluxury.domain.model.RecentSearchModel

abstract class RecentSearchRepository : BaseRepository(0) {

    abstract suspend fun saveRecentSearch(searchTime: Long, query: String)

    abstract suspend fun getRecentSearches(): List<RecentSearchModel>

}
