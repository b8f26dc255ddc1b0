package repository

import base.BaseRepository
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.data.api.dto.PublishItemApiDto
import com.tortalin.firstluxury.domain.model.DeliveryModel
import com.tortalin.firstluxury.domain.model.HomeItemModel
import com.tortalin.firstluxury.domain.model.OfferModel
import com.tortalin.firstluxury.domain.model.OfferStatus
import com.tortalin.firstluxury.domain.model.PriceChangeModel
import com.tortalin.firstluxury.domain.model.PublishItemModel

abstract class OfferRepository : BaseRepository(0) {

    /**
     * The payload list may be null here, unlike in getOffersByUser.
     */
    abstract suspend fun getItemOffers(itemId: Long): Result<List<OfferModel>?>

    abstract suspend fun getOffersByUser(itemId: Long): Result<List<OfferModel>>

    /**
     * previousAmount may be null, while the new amount is always required.
     */
    abstract suspend fun recordPriceChange(itemId: Long, amount: Double, previousAmount: Double?): Result<PriceChangeModel>

    /**
     * Every filter may be null and is then left out of the query, deal aside.
     */
    abstract suspend fun searchPublishItems(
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
    ): Result<List<PublishItemModel>>

    abstract suspend fun getItem(id: Long, currency: String): Result<PublishItemModel>

    abstract suspend fun getHomeItems(country: String?, currency: String?): Result<List<HomeItemModel>>

    abstract suspend fun makeOffer(itemId: Long, price: Double, currency: String): Result<OfferModel>

    /**
     * Both the item id and the offer id are needed, and the returned offer may be null.
     */
    abstract suspend fun updateOfferStatus(itemId: Long, offerId: Long, status: OfferStatus): Result<OfferModel?>

    /**
     * Paging uses non-null page and pageSize, as getOffersByStatus does, while searchPublishItems
     * takes a nullable page and limit.
     */
    abstract suspend fun getSoldItem(page: Int, pageSize: Int): Result<List<PublishItemModel>?>

    abstract suspend fun getOffersByStatus(statuses: List<OfferStatus>, page: Int, pageSize: Int): Result<List<OfferModel>>

    /**
     * The currency is required, but the country may be null.
     */
    abstract suspend fun getRecommended(id: Long, country: String?, currency: String): Result<List<PublishItemModel>>

    abstract suspend fun validatePriceChange(itemId: Long): Result<Boolean>

    /**
     * Only inventoryId, countryCode and isDoorStep are required; the address, postal code and
     * pickup date and times may all be null.
     */
    abstract suspend fun createDelivery(
        inventoryId: Long,
        countryCode: String,
        isDoorStep: Boolean,
        address: String?,
        postalCode: String?,
        pickupDate: String?,
        pickupFromTime: String?,
        pickupToTime: String?
    ): Result<DeliveryModel>

    abstract fun toDomain(networkDto: PublishItemApiDto): PublishItemModel

    fun List<PublishItemApiDto>.toDomainList(): List<PublishItemModel> = map { toDomain(it) }
}
