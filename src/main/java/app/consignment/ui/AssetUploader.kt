package app.consignment.ui

import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.PhotoSelectionModel
import repository.ConsignmentRepository

/** Uploads an item's pictures (POST /v1/upload), one by one. */
class AssetUploader(private val repository: ConsignmentRepository) {

    /** The pictures with their uploaded URLs, in the given order; the first failure ends it. */
    suspend fun uploadImages(pictures: List<Any>): Result<List<PhotoSelectionModel>> {
        val uploaded = ArrayList<PhotoSelectionModel>()
        for (picture in pictures) {
            when (val result = repository.updatePhotoSelection(picture as PhotoSelectionModel)) {
                is Result.Failure -> return result
                else -> uploaded += result.data!!
            }
        }
        return Result.Success(uploaded)
    }
}
