/*
 * Converts each filter list with filterValue and runs the repository's item search, with some
 * search arguments fixed.
 */
package app.usecase

import app.domain.interactor.UseCase
import app.domain.search.SearchItemsUseCase.Companion.filterValue
import com.tortalin.firstluxury.domain.model.PublishItemModel
import repository.OfferRepository

/** One page of the items that match the watch list's saved filters. */
class GetWatchListUseCase(
    private val repository: OfferRepository
) : UseCase<List<PublishItemModel>, GetWatchListUseCase.Params>() {

    /**
     * minPrice and maxPrice may be null and are passed on as null. page and pageSize have no
     * defaults.
     */
    data class Params(
        val categories: List<String>,
        val colors: List<String>,
        val genders: List<String>,
        val brands: List<String>,
        val companies: List<String>,
        val currency: String,
        val minPrice: Long?,
        val maxPrice: Long?,
        val page: Int,
        val pageSize: Int
    )

    /**
     * When the search result's value is null, this returns an empty list.
     */
    override suspend fun execute(params: Params): List<PublishItemModel> =
        repository.searchPublishItems(
            filterValue(params.categories), filterValue(params.colors), filterValue(params.genders),
            filterValue(params.brands), filterValue(params.companies), params.currency, false,
            params.minPrice, params.maxPrice, null, params.page, params.pageSize
        ).value ?: emptyList()
}
