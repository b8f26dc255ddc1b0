package app.usecase

import app.domain.interactor.UseCase
import repository.ConsignmentRepository

class LoadCart(private val repository: ConsignmentRepository) : UseCase<UseCase.UseCaseNoParams, Any>() {
    /**
     * Returns the consignment drafts; the no-params argument is ignored.
     */
    override suspend fun execute(params: UseCaseNoParams): Any = repository.getConsignmentDrafts()
}
