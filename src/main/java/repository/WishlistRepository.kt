/*
 * Abstract source of saved search terms, with a subclass mapping from SearchTermApiDto and an
 * extension that applies it to whole lists.
 */
package repository

import base.BaseRepository
import com.tortalin.firstluxury.data.api.dto.SearchTermApiDto
import com.tortalin.firstluxury.domain.model.SearchTermModel
import java.io.Serializable

abstract class WishlistRepository : BaseRepository(0) {
   /**
    * Returns a plain list, not a Result.
    */
   abstract suspend fun getSearchTerms(): List<SearchTermModel>

   abstract fun toDomain(networkDto: SearchTermApiDto): SearchTermModel

   fun List<SearchTermApiDto>.toDomainList(): List<SearchTermModel> = map { toDomain(it) }
}
