package app.usecase

import com.tortalin.firstluxury.domain.model.PhotoSelectionModel
import repository.ConsignmentRepository

/**
 * Only holds the ConsignmentRepository passed in at construction.
 */
class UseCaseHolder(private val repository: ConsignmentRepository) {

    /** What ConcurrentUseCaseInvoke runs for each picture (useCase.useCase.process). */
    val useCase: UseCaseHolder get() = this

    /** Uploads one picture (POST /v1/upload). */
    suspend fun process(photo: PhotoSelectionModel) = repository.updatePhotoSelection(photo)
}
