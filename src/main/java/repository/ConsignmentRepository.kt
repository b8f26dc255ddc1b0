package repository

import base.BaseRepository
import com.tortalin.android.core.domain.base.entity.Result
import data.ConsignmentDao
import com.tortalin.firstluxury.domain.model.AddItemSummary
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel
import com.tortalin.firstluxury.domain.model.ConsignmentModel
import com.tortalin.firstluxury.domain.model.ConsignmentSummary
import com.tortalin.firstluxury.domain.model.CountryModel
import com.tortalin.firstluxury.domain.model.ListingType
import com.tortalin.firstluxury.domain.model.PhotoSelectionModel
import java.io.Serializable

abstract class ConsignmentRepository : BaseRepository(0) {

    /**
     * Country lookups return CountryModel directly, not wrapped in Result.
     */
    abstract suspend fun getDefaultCountry(): CountryModel

    abstract suspend fun getCountryByCode(code: String): CountryModel

    /**
     * Not suspending; hands out the DAO itself.
     */
    abstract fun getConsignmentDao(): ConsignmentDao

    /**
     * This and the other Serializable getters return no Result, so callers cast to the type they
     * expect.
     */
    abstract suspend fun getConsignmentLabels(): Serializable

    abstract suspend fun getConsignmentSummary(): Serializable

    abstract suspend fun getConsignmentPhotos(consignmentId: Long): Serializable

    /**
     * The parameter named consignmentId holds a whole PhotoSelectionModel, not an id.
     */
    abstract suspend fun updatePhotoSelection(consignmentId: PhotoSelectionModel): Result<PhotoSelectionModel>

    abstract suspend fun getConsignmentHistory(): Serializable

    abstract suspend fun saveConsignment(consignmentRequest: ConsignmentSummary): Result<ConsignmentModel>

    /**
     * Takes two Long ids plus a page number.
     */
    abstract suspend fun getConsignmentPage(consignmentId: Long, id: Long, page: Int): Result<ConsignmentModel>

    abstract suspend fun getConsignmentItems(): Result<List<ConsignmentItemModel>>
    /**
     * begin and size page through the items of a single listing type.
     */
    abstract suspend fun getConsignmentItemsByType(
        listingType: ListingType,
        begin: Int,
        size: Int
    ): Result<List<ConsignmentItemModel>>



    abstract suspend fun submitConsignment(submitBody: AddItemSummary): Result<Boolean>

    abstract suspend fun checkConsignmentEligibility(): Result<Boolean>

    abstract suspend fun getConsignmentDrafts(): Serializable

    abstract suspend fun getConsignmentItem(itemId: Long): Result<ConsignmentItemModel>

    abstract suspend fun updateConsignmentItem(item: ConsignmentItemModel): Result<Boolean>

    abstract suspend fun getConsignment(consignmentId: Long): Result<ConsignmentModel>

}
