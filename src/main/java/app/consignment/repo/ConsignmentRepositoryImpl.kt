/*
 * Reads and writes locally stored consignment items, brands, categories, countries and field
 * options through DAOs, and calls ApiService for listings, consignment creation, suggested-price
 * updates and asset uploads. Items are first stored locally by submitConsignment. saveConsignment
 * then reads them all back, turns each into request params with its photo and receipt URLs, and
 * posts them as one consignment. On success it saves the user's details in AuthTokenStore and
 * clears the local items. submitConsignment reads uploadedUrl, which updatePhotoSelection fills
 * from the upload response. API results go through ModelMapper, and API failures are returned
 * unchanged.
 */
package app.consignment.repo

import app.api.ApiFailure
import app.api.ApiService
import app.appointment.ConsignmentItemDbDto
import app.dao.BrandDao
import app.dao.CategoryDao
import app.dao.CategoryWithFieldsDaoBase
import app.dao.CountryDao
import app.dao.FieldOptionDao
import app.dao.StoreDao
import app.database.AuthTokenStore
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.android.core.domain.base.entity.map
import com.tortalin.firstluxury.data.api.dto.ConsignmentApiDto
import com.tortalin.firstluxury.data.api.param.CreateConsignmentParam
import com.tortalin.firstluxury.data.api.param.SuggestedPriceParam
import com.tortalin.firstluxury.domain.model.AddItemSummary
import com.tortalin.firstluxury.domain.model.BrandModel
import com.tortalin.firstluxury.domain.model.CategoryFieldModel
import com.tortalin.firstluxury.domain.model.CategoryModel
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel
import com.tortalin.firstluxury.domain.model.ConsignmentModel
import com.tortalin.firstluxury.domain.model.ConsignmentSummary
import com.tortalin.firstluxury.domain.model.CountryModel
import com.tortalin.firstluxury.domain.model.FieldOptionModel
import com.tortalin.firstluxury.domain.model.ListingType
import com.tortalin.firstluxury.domain.model.PhotoSelectionModel
import repository.ConsignmentRepository
import okhttp3.Headers
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * Implements ConsignmentRepository. The consignment item rows and their category observation share
 * one DAO, consignmentDao, while pickupDao supplies the store for a new consignment.
 */
class ConsignmentRepositoryImpl(
    private val api: ApiService,
    private val consignmentDao: CategoryWithFieldsDaoBase,
    private val brandDao: BrandDao,
    private val categoryDao: CategoryDao,
    private val countryDao: CountryDao,
    private val fieldOptionDao: FieldOptionDao,
    private val pickupDao: StoreDao,
    private val userPrefs: AuthTokenStore
) : ConsignmentRepository() {

    /**
     * Builds one local item row from the summary. It reports storage errors as Success(false)
     * rather than as a failure result, so callers must check the boolean.
     */
    override suspend fun submitConsignment(summary: AddItemSummary): Result<Boolean> {
        return try {
            // Assets of type 1 are photos and type 2 are receipts. This is the same numbering
            // saveConsignment uses when it builds ItemAssetParam. An asset without an uploadedUrl
            // still counts and becomes an empty string.
            val photos = summary.photos.filter { it.type == 1 }.map { it.uploadedUrl ?: "" }
            val receipts = summary.photos.filter { it.type == 2 }.map { it.uploadedUrl ?: "" }
            // An item needs at least one uploaded photo
            if (photos.isEmpty()) {
                // Returns before anything is written, so no row exists for an item without a
                // type-1 asset.
                return ApiFailure.NoPhotos
            }
            // A checked entry with id -1 contributes its free-text note, and every other checked
            // entry contributes its title. For example, checked {id 3, "Scratch"} and {id -1, note
            // "Torn strap"} give "Scratch, Torn strap".
            val damageInfo = summary.damageInfo
                .filter { it.checked }
                .map { if (it.id == -1) it.note else it.title }
                .joinToString(", ")
            // The first argument is the current wall-clock time in milliseconds. Missing brand and
            // category become empty strings, a missing take-back price becomes 0.0, and missing
            // damage and completion flags become false.
            consignmentDao.insert(
                ConsignmentItemDbDto(
                    System.currentTimeMillis(),
                    -1L,
                    null,
                    summary.brand ?: "",
                    summary.otherBrand,
                    summary.category ?: "",
                    summary.takeBackPrice ?: 0.0,
                    summary.purchasePrice,
                    summary.isMinOfferPrice,
                    summary.minOfferPrice,
                    summary.model,
                    summary.condition,
                    summary.size,
                    null,
                    summary.isDamage ?: false,
                    damageInfo,
                    summary.othersDamage,
                    summary.isCompletionSet ?: false,
                    summary.completionSet,
                    null,
                    photos,
                    receipts,
                    0,
                    0,
                    0,
                    null,
                    null,
                    null,
                    -1
                )
            )
            Result.Success(true)
        } catch (e: Exception) {
            // Any exception, including one thrown by the insert, ends here.
            Result.Success(false)
        }
    }

    /**
     * Deletes every locally stored item and uses the same true/false convention as
     * submitConsignment.
     */
    override suspend fun clearItems(): Result<Boolean> {
        return try {
            consignmentDao.deleteAll()
            Result.Success(true)
        } catch (e: Exception) {
            Result.Success(false)
        }
    }

    /**
     * Returns every stored brand as a BrandModel, in the order the DAO gives.
     */
    override suspend fun getConsignmentDrafts(): List<BrandModel> {
        return brandDao.getAll().map { BrandModel(it.id, it.title, it.sortOrder, it.imageUrl) }
    }

    override suspend fun getConsignmentHistory(): List<CategoryModel> {
        // Each category is returned with its fields, mapped field by field into
        // CategoryFieldModel.
        return categoryDao.getAll().map { cat ->
            CategoryModel(
                id = cat.category.id, title = cat.category.title, imageUrl = cat.category.imageUrl,
                sortOrder = cat.category.sortOrder,
                fields = cat.fields.map { CategoryFieldModel(it.dbId, it.id, it.label, it.type, it.sortOrder) }
            )
        }
    }


    /**
     * Returns the stored options of one category field.
     */
    override suspend fun getConsignmentPhotos(categoryFieldId: Long): List<FieldOptionModel> {
        return fieldOptionDao.getOptionsByFieldId(categoryFieldId)
            .map { FieldOptionModel(it.id, it.label) }
    }


    override suspend fun getConsignment(id: Long): Result<ConsignmentModel?> {
        // A successful response with no body becomes Success(null). Any other outcome is passed
        // through as the same failure.
        return when (val response = api.getConsignment(id)) {
            is Result.Success -> Result.Success(response.data?.let { ModelMapper.toConsignmentModel(it) })
            else -> response as Result.Failure
        }
    }

    override suspend fun getConsignmentItem(id: Long): Result<ConsignmentItemModel?> {
        // The "f" filter is a JSON string keyed on the item id. For example, id 42 gives
        // {"consignment_items.id":42}. include360 is sent as the string "true".
        val params = hashMapOf<String, Any>(
            "f" to """{"consignment_items.id":$id}""",
            "include360" to "true"
        )
        return when (val response = api.getListings(args = params)) {
            is Result.Success -> {
                val data = response.data
                if (data != null && data.data.isNotEmpty()) {
                    // Only the first matching listing is mapped. An empty or missing list gives
                    // Success(null).
                    Result.Success(ModelMapper.toConsignmentItemModel(data.data.first()))
                } else {
                    Result.Success(null)
                }
            }
            else -> response as Result.Failure
        }
    }

    override suspend fun getConsignmentSummary(): List<CountryModel> {
        return countryDao.getAll().map { ModelMapper.toCountryModel(it) }
    }


    override suspend fun getCountryByCode(code: String): CountryModel? {
        return ModelMapper.toCountryModel(countryDao.getByCode(code))
    }

    override suspend fun getDefaultCountry(): CountryModel? {
        // Falls back to "SG" only when the stored code is empty. A code made only of whitespace is
        // used as it is.
        val code = userPrefs.getCountryCode().ifEmpty { "SG" }
        return ModelMapper.toCountryModel(countryDao.getByCode(code))
    }

    override suspend fun getConsignmentItems(): Result<List<ConsignmentItemModel>> {
        // Maps every local row. isDropOff is stored as an int, and only the value 1 maps to true.
        // Photo and receipt lists are copied into mutable lists, and currency is left blank.
        val items = consignmentDao.getAllWithFields().map {
            ConsignmentItemModel(
                it.id,
                it.consignmentId,
                it.sku,
                it.brand,
                it.category,
                it.takeBackPrice,
                it.purchasePrice,
                it.isMinOfferPrice,
                it.minOfferPrice,
                it.model,
                it.condition,
                it.size,
                it.rejectedReason,
                it.isDamage,
                it.damageInfo,
                it.othersDamage,
                it.isCompletionSet,
                it.completionSet,
                it.isDropOff == 1,
                it.photos.toMutableList(),
                it.receipts.toMutableList(),
                currency = ""
            )
        }

        return Result.Success(items)
    }


    override suspend fun getConsignmentItemsByType(
        type: ListingType,
        page: Int,
        limit: Int
    ): Result<List<ConsignmentItemModel>> {
        // page and limit go out unchanged under the keys "p" and "l", with the listing type's term
        // under "type".
        val params = hashMapOf<String, Any>(
            "type" to type.term,
            "p" to page,
            "l" to limit
        )
        return when (val response = api.getListings(params)) {
            is Result.Success -> {
                // A missing body and a missing list both give an empty list, so callers see the
                // same result as for an empty page.
                val data = response.data?.data
                if (data == null) {
                    Result.Success(emptyList())
                } else {
                    Result.Success(data.map { ModelMapper.toConsignmentItemModel(it) })
                }
            }
            else -> response as Result.Failure
        }
    }

    override suspend fun getConsignmentLabels(): List<CountryModel> {
        return countryDao.getList().map { ModelMapper.toCountryModel(it) }
    }

    /**
     * Wraps the DAO's category observation. Nothing is read until the caller collects it.
     */
    override fun getConsignmentDao(): ObservedCategories {
        return ObservedCategories(consignmentDao.observeCategories())
    }

    override suspend fun removeItem(item: ConsignmentItemModel): Result<Boolean> {
        return try {
            consignmentDao.getFieldsOf(item.id)
            Result.Success(true)
        } catch (e: Exception) {
            Result.Success(false)
        }
    }

    /**
     * Sends every locally stored item as one consignment. The local rows are deleted only after
     * the API succeeds, so a failed call leaves them in place for another attempt.
     */
    override suspend fun saveConsignment(summary: ConsignmentSummary): Result<ConsignmentModel> {
        val rawList = consignmentDao.getAllWithFields()
        val countryCode = summary.collectionMethod.country?.code ?: "SG"
        // A missing country uses "SG". If no store exists for the chosen code, the "SG" store is
        // used instead.
        val store = pickupDao.getStoreByCountryCode(countryCode)
            ?: pickupDao.getStoreByCountryCode("SG")

        val fetchedList = rawList.map {
            // Free-text damage is appended after " ,". For example, "Scratch" and "Torn" give
            // "Scratch ,Torn". A null or empty othersDamage leaves damageInfo as it is.
            val damageInfo = if(it.othersDamage.isNullOrEmpty()) it.damageInfo else "${it.damageInfo} ,${it.othersDamage}"
            val model = it.model ?: ""
            val conditions = it.condition ?: ""
            val size = it.size ?: ""
            val receipt = it.receipts.map { CreateConsignmentParam.ItemAssetParam(it, 2) }
            val photos = it.photos.map { CreateConsignmentParam.ItemAssetParam(it, 1) }
            // Receipts come before photos in the asset list.
            val combo = receipt + photos
            CreateConsignmentParam.CreateConsignmentItemParam(
                it.brand,
                it.otherBrand,
                it.category,
                it.completionSet,
                conditions,
                damageInfo,
                if(it.isCompletionSet) 1 else 0,
                if(it.isDamage) 1 else 0,
                it.isMinOfferPrice,
                it.minOfferPrice,
                model,
                it.purchasePrice,
                size,
                it.takeBackPrice,
                combo
            )
        }

        val response = api.createConsignment(
            CreateConsignmentParam(
                bankAccount = summary.bankAccount,
                address = summary.collectionMethod.address ?: "",
                country = summary.collectionMethod.country?.name ?: "",
                is_door_step = if(summary.collectionMethod.isDoorStep==true) 1 else 0,
                is_drop_off = if(summary.collectionMethod.isDoorStep != true) 1 else 0,
                is_local = if(summary.collectionMethod.isLocal == true) 1 else 0,
                items = fetchedList,
                nric_passport = summary.nric,
                payment_note = "",
                postcode = summary.collectionMethod.postalCode ?: "",
                slot_date = summary.collectionMethod.slotDate ?: "",
                slot_time = summary.collectionMethod.slotTime ?: "",
                swift_code = "",
                storeId = store!!.id
            )
        )
        return when (response) {
            is Result.Success -> {
                // On success, the NRIC, bank account, address and postal code are saved first,
                // then the local items are cleared. After that the response body is mapped, and
                // the code asserts that body is present.
                userPrefs.saveNric(summary.nric)
                userPrefs.saveBankAccount(summary.bankAccount)
                userPrefs.saveAddress(summary.collectionMethod.address ?: "")
                userPrefs.savePostalCode(summary.collectionMethod.postalCode ?: "")
                consignmentDao.deleteAll()
                Result.Success(ModelMapper.toConsignmentModel(response.data!!))
            }
            else -> return response as Result.Failure
        }
    }

    override suspend fun updateSuggestedPrice(
        consignmentId: Long,
        paymentId: Long,
        amount: Int
    ): Result<ConsignmentModel> {
        // The API receives the payment id and the integer amount for the given consignment.
        val param = SuggestedPriceParam(paymentId, amount)
        return when (val response = api.updateConsignment(consignmentId, param)) {
            is Result.Success -> Result.Success(ModelMapper.toConsignmentModel(response.data!!))
            else -> response as Result.Failure
        }
    }

    override suspend fun updatePhotoSelection(photo: PhotoSelectionModel): Result<PhotoSelectionModel> {
        val requestBody = photo.image!!.asRequestBody("image/*".toMediaTypeOrNull())

        val multipartBody = MultipartBody.Part.create(
            Headers.headersOf(
                "Content-Disposition",
                "form-data; name=\"" + "\"; filename=\"" + "\""
            ),
            requestBody
        )

        // The asset type number goes as a plain form part next to the file part.
        val typeRequestBody = photo.type.toString().toRequestBody(MultipartBody.FORM)

        // The returned model keeps the requested type and takes the first URL from the upload
        // response. Failures pass through map unchanged.
        return api.uploadAsset(
            files = listOf(multipartBody),
            assetType = typeRequestBody,
        ).map { response ->
            PhotoSelectionModel(
                type = photo.type,
                uploadedUrl = response.urls.first()
            )
        }
    }

    override fun toDomain(networkDto: Any): ConsignmentModel {
        // Any argument that is not a ConsignmentApiDto makes the cast throw ClassCastException.
        return ModelMapper.toConsignmentModel(networkDto as ConsignmentApiDto)
    }


}
