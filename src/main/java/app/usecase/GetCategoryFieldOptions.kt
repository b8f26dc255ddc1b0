/*
 * Finds the field whose id equals the given string among the categories from getConsignmentHistory
 * and loads its options by the field's dbId.
 */
package app.usecase

import app.domain.interactor.UseCase
import com.tortalin.firstluxury.domain.model.FieldOptionModel
import repository.ConsignmentRepository

class GetCategoryFieldOptions(private val repository: ConsignmentRepository) : UseCase<List<FieldOptionModel>?, String>() {
    override suspend fun execute(params: String): List<FieldOptionModel>? {
        // Categories are scanned in order and the first match wins; no match returns an empty
        // list.
        for (category in repository.getConsignmentHistory()) {
            val field = category.fields?.find { it.id == params }
            if (field != null) {
                return repository.getConsignmentPhotos(field.dbId)
            }
        }
        return emptyList()
    }
}
