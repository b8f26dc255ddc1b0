package app.domain.search

import app.domain.interactor.UseCase
import com.tortalin.firstluxury.domain.model.PublishItemModel
import repository.OfferRepository

/**
 * One page of the inventory search (GET /v2/inventories). A failed page reads as an empty one,
 * which ends the paging.
 */
class SearchItemsUseCase(
    private val repository: OfferRepository
) : UseCase<List<PublishItemModel>, SearchItemsUseCase.SearchItemsParams>() {

    data class SearchItemsParams(
        val categories: List<String>?,
        val colors: List<String>?,
        val genders: List<String>?,
        val brands: List<String>?,
        val stores: List<String>?,
        val currency: String?,
        val deal: Boolean,
        val minPrice: Long?,
        val maxPrice: Long?,
        val keyword: String?,
        val page: Int?,
        val limit: Int?
    )

    override suspend fun execute(params: SearchItemsParams): List<PublishItemModel> =
        repository.searchPublishItems(
            filterValue(params.categories), filterValue(params.colors), filterValue(params.genders),
            filterValue(params.brands), filterValue(params.stores), params.currency, params.deal,
            params.minPrice, params.maxPrice, params.keyword?.takeIf { it.isNotBlank() }, params.page, params.limit
        ).value ?: emptyList()

    companion object {
        /** The selected values of one filter as the server reads them, "v1,v2"; none leaves the filter out. */
        fun filterValue(values: List<String>?): String? = values?.takeIf { it.isNotEmpty() }?.joinToString(",")
    }
}
