package repository

import base.BaseRepository
import com.tortalin.android.core.domain.base.entity.Result
import app.consignment.repo.ObservedCategories
import com.tortalin.firstluxury.domain.model.AddItemSummary
import com.tortalin.firstluxury.domain.model.BrandModel
import com.tortalin.firstluxury.domain.model.CategoryModel
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel
import com.tortalin.firstluxury.domain.model.ConsignmentModel
import com.tortalin.firstluxury.domain.model.ConsignmentSummary
import com.tortalin.firstluxury.domain.model.CountryModel
import com.tortalin.firstluxury.domain.model.FieldOptionModel
import com.tortalin.firstluxury.domain.model.ListingType
import com.tortalin.firstluxury.domain.model.PhotoSelectionModel
import java.io.Serializable

abstract class ConsignmentRepository : BaseRepository(0) {

    /**
     * Country lookups return CountryModel directly, not wrapped in Result; null when none matches.
     */
    abstract suspend fun getDefaultCountry(): CountryModel?

    abstract suspend fun getCountryByCode(code: String): CountryModel?

    /**
     * Not suspending; hands out the drafts as the DAO observes them.
     */
    abstract fun getConsignmentDao(): ObservedCategories

    /**
     * This and the other local getters return no Result: they read the start-up caches (here the
     * shippable countries).
     */
    abstract suspend fun getConsignmentLabels(): List<CountryModel>

    /** Every country. */
    abstract suspend fun getConsignmentSummary(): List<CountryModel>

    /** The options of the category field with this database id. */
    abstract suspend fun getConsignmentPhotos(categoryFieldId: Long): List<FieldOptionModel>

    /**
     * Uploads the photo (POST /v1/upload) and returns it with its uploaded url.
     */
    abstract suspend fun updatePhotoSelection(photo: PhotoSelectionModel): Result<PhotoSelectionModel>

    /** The categories with their fields. */
    abstract suspend fun getConsignmentHistory(): List<CategoryModel>

    abstract suspend fun saveConsignment(consignmentRequest: ConsignmentSummary): Result<ConsignmentModel>

    /**
     * Answers a suggested price (PUT /v1/consignments/{id}).
     */
    abstract suspend fun updateSuggestedPrice(consignmentId: Long, consignmentItemId: Long, suggestStatus: Int): Result<ConsignmentModel>

    /** The drafts stored in Room. */
    abstract suspend fun getConsignmentItems(): Result<List<ConsignmentItemModel>>
    /**
     * begin and size page through the items of a single listing type.
     */
    abstract suspend fun getConsignmentItemsByType(
        listingType: ListingType,
        begin: Int,
        size: Int
    ): Result<List<ConsignmentItemModel>>



    /** Stores the item as a draft in Room. */
    abstract suspend fun submitConsignment(submitBody: AddItemSummary): Result<Boolean>

    abstract suspend fun clearItems(): Result<Boolean>

    /** The brands. */
    abstract suspend fun getConsignmentDrafts(): List<BrandModel>

    abstract suspend fun getConsignmentItem(itemId: Long): Result<ConsignmentItemModel?>

    abstract suspend fun removeItem(item: ConsignmentItemModel): Result<Boolean>

    abstract suspend fun getConsignment(consignmentId: Long): Result<ConsignmentModel?>

    abstract fun toDomain(networkDto: Any): ConsignmentModel
}
