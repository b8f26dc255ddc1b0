/*
 * Adapts ApiService calls to the OfferRepository contract, turning each network Result into a
 * domain Result through Result.map and ModelMapper. Query methods build option maps or filter
 * strings and convert DTO lists to models. Write methods wrap their arguments in param objects and
 * map the single returned DTO. The only state is the injected api, so calls can run in any order.
 * Missing response bodies are handled per method: as an empty list, null, UnknownError or a thrown
 * exception.
 */
package app.consignment.repo

import android.text.TextUtils
import app.api.ApiFailure
import app.api.ApiService
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.android.core.domain.base.entity.map
import com.tortalin.firstluxury.data.api.dto.PublishItemApiDto
import com.tortalin.firstluxury.data.api.param.MakeOfferParam
import com.tortalin.firstluxury.data.api.param.PriceChangeParam
import com.tortalin.firstluxury.data.api.param.UpdateOfferStatusParam
import com.tortalin.firstluxury.data.api.param.WithDrawParam
import com.tortalin.firstluxury.domain.model.DeliveryModel
import com.tortalin.firstluxury.domain.model.HomeItemModel
import com.tortalin.firstluxury.domain.model.OfferModel
import com.tortalin.firstluxury.domain.model.OfferStatus
import com.tortalin.firstluxury.domain.model.PriceChangeModel
import com.tortalin.firstluxury.domain.model.PublishItemModel
import repository.OfferRepository
import app.consignment.repo.ModelMapper as ApiDtoMapper

class PublishItemRepositoryImpl(
    private val api: ApiService,
) : OfferRepository() {

    override suspend fun getItem(
        id: Long,
        userId: String
    ): Result<PublishItemModel> {

        return api.getInventoryItem(id, userId)
            .map {
                toDomain(it)
            }
    }

    override suspend fun searchPublishItems(
        category: String?,
        color: String?,
        gender: String?,
        brand: String?,
        location: String?,
        currency: String?,
        deal: Boolean,
        minPrice: Long?,
        maxPrice: Long?,
        productQuery: String?,
        page: Int?,
        limit: Int?
    ): Result<List<PublishItemModel>> {

        // Every key is present at first, and "deal" is always "true" or "false", never null.
        val options = hashMapOf(
            "category" to category,
            "color" to color,
            "gender" to gender,
            "brand" to brand,
            "location" to location,
            "currency" to currency,
            "deal" to deal.toString(),
            "min" to minPrice?.toString(),
            "max" to maxPrice?.toString(),
            "product" to productQuery,
            "p" to page?.toString(),
            "l" to limit?.toString()
        )

        // Only non-null values are sent, so for example with only brand set the request carries
        // just "brand" and "deal".
        return api.getInventories(options.filterValues { it != null })
            .map {
                // The return inside this lambda leaves searchPublishItems itself, so a null body
                // or data gives an UnknownError failure rather than an empty list.
                it?.data?.toDomainList() ?: return ApiFailure.UnknownError

            }
    }

    override suspend fun getOffersByStatus(
        status: List<OfferStatus>,
        page: Int,
        limit: Int
    ): Result<List<OfferModel>> {

        // For two statuses whose terms are a and b, "f" becomes {"status__in": ["a","b"]}; an
        // empty status list gives an empty array. Results are newest first by created_at.
        val options = hashMapOf<String, Any>(
            "s" to "created_at",
            "o" to "DESC",
            "p" to page,
            "l" to limit,
            "f" to "{\"status__in\": [" + TextUtils.join(",", status.map { "\"${it.term}\"" }) + "]}"
        )

        return api.getOffers(options)
            .map {
                // A missing body or data becomes an empty list, still reported as success.
                it?.data?.map { offer -> ApiDtoMapper.toOfferModel(offer) } ?: emptyList()
            }
    }

    override suspend fun getItemOffers(
        id: Long
    ): Result<List<OfferModel>?> {

        return api.getInventoryOffers(id)
            .map {
                // Unlike getOffersByStatus, a missing body or data stays null here, which is why
                // the return type is nullable.
                it?.data?.map { offer -> ApiDtoMapper.toOfferModel(offer) }
            }
    }

    override suspend fun getOffersByUser(
        itemId: Long
    ): Result<List<OfferModel>> {

        // For itemId 42 the filter is {"inventory_id":42}; no sort or paging options are sent.
        val options = hashMapOf("f" to "{\"inventory_id\":$itemId}")
        return api.getOffers(options)
            .map {
                it?.data?.map { offer -> ApiDtoMapper.toOfferModel(offer) } ?: emptyList()
            }
    }

    override suspend fun getRecommended(
        id: Long,
        ref: String?,
        query: String
    ): Result<List<PublishItemModel>> {

        return api.getRecommendations(id, ref, query)
            .map {
                it?.data?.map { item ->
                    toDomain(item)
                } ?: emptyList()
            }
    }

    override suspend fun getSoldItem(
        page: Int,
        pageSize: Int
    ): Result<List<PublishItemModel>?> {
        // The API takes pageSize before page, so this order must match its parameter order.
        return api.getSoldItems(pageSize, page)
            .map {
                it?.data?.map { items ->
                    ApiDtoMapper.toPublishItemModel(items)
                }
            }
    }

    override suspend fun getHomeItems(
        query: String?,
        name: String?
    ): Result<List<HomeItemModel>> {

        return api.getHome(query, name)
            .map {
                // data is read without a null check, so this relies on the home response always
                // having data. Each section's items are copied into a mutable list.
                it.data.map { item ->
                    HomeItemModel(
                        item.heading,
                        item.query,
                        item.items.toDomainList().toMutableList()
                    )
                }
            }

    }

    override suspend fun makeOffer(
        id: Long,
        price: Double,
        message: String
    ): Result<OfferModel> {

        val param = MakeOfferParam(id, price, message)
        return api.makeOffer(param)
            .map {
                // A null body throws NullPointerException inside map instead of returning a
                // failure Result.
                ApiDtoMapper.toOfferModel(it!!)
            }
    }

    override suspend fun recordPriceChange(
        id: Long,
        price: Double,
        discount: Double?
    ): Result<PriceChangeModel> {

        val param = PriceChangeParam(id, price, discount)
        return api.createPriceChange(param)
            .map {
                // As in makeOffer, a null body throws here.
                ApiDtoMapper.toPriceChangeModel(it!!)
            }
    }

    override suspend fun validatePriceChange(
        id: Long
    ): Result<Boolean> {

        // Any successful response becomes true and its body is ignored; failures pass through
        // unchanged.
        return api.validatePriceChange(id).map { true }
    }

    override suspend fun updateOfferStatus(
        offerId: Long,
        previousId: Long,
        status: OfferStatus
    ): Result<OfferModel?> {

        val param = UpdateOfferStatusParam(status.term)
        // A null offer in the response stays a successful null result.
        return api.updateOfferStatus(offerId, previousId, param)
            .map { it?.let { offer -> ApiDtoMapper.toOfferModel(offer) } }
    }

    override suspend fun createDelivery(
        itemId: Long,
        countryCode: String,
        isDelivery: Boolean,
        address: String?,
        postalCode: String?,
        pickupDate: String?,
        pickupFromTime: String?,
        pickupToTime: String?
    ): Result<DeliveryModel> {

        // The boolean picks the method string: true sends "doorstep", false sends "pickup".
        val method = if (isDelivery) "doorstep" else "pickup"
        val param = WithDrawParam(address, countryCode, method, itemId, pickupDate, pickupFromTime, pickupToTime, postalCode)
        return api.requestWithdrawal(param)
            .map {
                // The return exits createDelivery, so a null body gives an UnknownError failure.
                it?.let { delivery -> ApiDtoMapper.toDeliveryModel(delivery) } ?: return ApiFailure.UnknownError
            }
    }

    /**
     * The shared item conversion; a change here affects getItem and getRecommended.
     */
    override fun toDomain(networkDto: PublishItemApiDto): PublishItemModel {

        return ApiDtoMapper.toPublishItemModel(networkDto)
    }
}
