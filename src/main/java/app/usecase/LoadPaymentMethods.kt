package app.usecase

import app.domain.interactor.UseCase
import com.tortalin.firstluxury.domain.model.CategoryModel
import repository.ConsignmentRepository

class LoadPaymentMethods(private val repository: ConsignmentRepository) : UseCase<List<CategoryModel>, UseCase.UseCaseNoParams>() {
    /**
     * Returns the categories with their fields of the start-up cache; the no-params argument is ignored.
     */
    override suspend fun execute(params: UseCaseNoParams): List<CategoryModel> = repository.getConsignmentHistory()
}
