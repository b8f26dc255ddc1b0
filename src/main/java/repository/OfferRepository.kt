package repository

import base.BaseRepository
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.DeliveryModel
import com.tortalin.firstluxury.domain.model.HomeItemModel
import com.tortalin.firstluxury.domain.model.OfferModel
import com.tortalin.firstluxury.domain.model.OfferStatus
import com.tortalin.firstluxury.domain.model.PriceChangeModel
import com.tortalin.firstluxury.domain.model.PublishItemModel

abstract class OfferRepository : BaseRepository(0) {

    abstract suspend fun getItemOffers(itemId: Long): Result<List<OfferModel>>

    abstract suspend fun getOffersByUser(itemId: Long): Result<List<OfferModel>>

    /**
     * previousAmount may be null, while amount may not.
     */
    abstract suspend fun recordPriceChange(itemId: Long, amount: Double, previousAmount: Double?): Result<PriceChangeModel>

    /**
     * Text filters are non-null Strings; minPrice, maxPrice, offset and limit may be null.
     */
    abstract suspend fun searchPublishItems(
        keywords: String,
        name: String,
        brand: String,
        condition: String,
        size: String,
        color: String,
        ascending: Boolean,
        minPrice: Long?,
        maxPrice: Long?,
        sortBy: String,
        offset: Int?,
        limit: Int?
    ): Result<List<PublishItemModel>>

    /**
     * amount is a Long here, while makeOffer and recordPriceChange take a Double.
     */
    abstract suspend fun createPublishItem(amount: Long, userId: String): Result<PublishItemModel>

    abstract suspend fun getHomeItems(category: String, token: String): Result<List<HomeItemModel>>

    /**
     * userId is a Long here but a String in createPublishItem.
     */
    abstract suspend fun makeOffer(userId: Long, amount: Double, sppId: String): Result<OfferModel>

    abstract suspend fun updateOfferStatus(offerId: Long, userId: Long, status: OfferStatus): Result<OfferModel>

    abstract suspend fun getLatestPublishItems(page: Int, pageSize: Int): Result<List<PublishItemModel>>

    abstract suspend fun getOffersByStatus(statuses: List<OfferStatus>, page: Int, pageSize: Int): Result<List<OfferModel>>

    /**
     * The id here is named sppID, while makeOffer names it sppId.
     */
    abstract suspend fun getPublishedItems(userId: Long, sppID: String, status: String): Result<List<PublishItemModel>>

    abstract suspend fun cancelOffer(offerId: Long): Result<Boolean>

    abstract suspend fun createDelivery(
        oid: Long,
        name: String,
        isDefault: Boolean,
        address: String,
        city: String,
        state: String,
        phone: String,
        country: String
    ): Result<DeliveryModel>
}
