package app.usecase

import app.domain.interactor.UseCase
import repository.ConsignmentRepository

class LoadPaymentMethods(private val repository: ConsignmentRepository) : UseCase<Any, UseCase.UseCaseNoParams>() {
    /**
     * Returns the consignment history; the no-params argument is ignored.
     */
    override suspend fun execute(params: UseCaseNoParams): Any = repository.getConsignmentHistory()
}
