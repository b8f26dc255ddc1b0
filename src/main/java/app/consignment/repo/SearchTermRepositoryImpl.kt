/*
 * Fetches search terms from the API and maps each response DTO to a domain model, turning any
 * unsuccessful result into an empty list.
 */
package app.consignment.repo

import app.api.ApiService
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.data.api.dto.SearchTermApiDto
import com.tortalin.firstluxury.domain.model.SearchTermModel
import repository.WishlistRepository

class SearchTermRepositoryImpl(
    private val dataSource: ApiService,
) : WishlistRepository() {
    
    /**
     * A failure, a null body and null data all yield an empty list.
     */
    override suspend fun getSearchTerms(): List<SearchTermModel> =
        when (val result = dataSource.getSearchTerms()) {
            is Result.Success -> result.value?.data?.toDomainList() ?: emptyList()
            else -> emptyList()
        }

    /**
     * Copies every DTO field unchanged into the domain model.
     */
    override fun toDomain(networkDto: SearchTermApiDto): SearchTermModel {
        return SearchTermModel(
            counter = networkDto.counter,
            createdAt = networkDto.createdAt,
            id = networkDto.id,
            term = networkDto.term,
            updatedAt = networkDto.updatedAt
        )
    }
}
