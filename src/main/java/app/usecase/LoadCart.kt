package app.usecase

import app.domain.interactor.UseCase
import com.tortalin.firstluxury.domain.model.BrandModel
import repository.ConsignmentRepository

class LoadCart(private val repository: ConsignmentRepository) : UseCase<List<BrandModel>, UseCase.UseCaseNoParams>() {
    /**
     * Returns the brands of the start-up cache; the no-params argument is ignored.
     */
    override suspend fun execute(params: UseCaseNoParams): List<BrandModel> = repository.getConsignmentDrafts()
}
