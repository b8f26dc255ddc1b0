package app.usecase

import app.domain.interactor.UseCase
import repository.ConsignmentRepository

class LoadDefaults(private val repository: ConsignmentRepository) : UseCase<UseCase.UseCaseNoParams, Any>() {
    /**
     * Returns the consignment summary; the no-params argument is ignored.
     */
    override suspend fun execute(params: UseCaseNoParams): Any = repository.getConsignmentSummary()
}
