package app.usecase

import app.domain.interactor.UseCase
import repository.ConsignmentRepository

class LoadCart(private val repository: ConsignmentRepository) : UseCase<Any, UseCase.UseCaseNoParams>() {
    /**
     * Returns the consignment drafts; the no-params argument is ignored.
     */
    override suspend fun execute(params: UseCaseNoParams): Any = repository.getConsignmentDrafts()
}
