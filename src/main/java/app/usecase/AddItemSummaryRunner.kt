/*
 * Submits an item summary by passing it to the consignment repository's submitConsignment and
 * returning that call's result.
 */
package app.usecase

import app.domain.interactor.ResultUseCase
import com.tortalin.firstluxury.domain.model.AddItemSummary
import repository.ConsignmentRepository

class AddItemSummaryRunner(private val repository: ConsignmentRepository) : ResultUseCase<Any, AddItemSummary>() {
    override suspend fun execute(params: AddItemSummary) = repository.submitConsignment(params)
}
