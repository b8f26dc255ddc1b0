/*
 * Submits a ConsignmentSummary as a ResultUseCase, and execute passes the params straight to the
 * repository's saveConsignment.
 */
package app.consign.ui

import app.domain.interactor.ResultUseCase
import com.tortalin.firstluxury.domain.model.ConsignmentModel
import com.tortalin.firstluxury.domain.model.ConsignmentSummary
import repository.ConsignmentRepository

/** Hands in the drafts as one consignment (POST /v1/consignments). */
class SubmitConsignmentUseCase(private val repository: ConsignmentRepository) :
    ResultUseCase<ConsignmentModel, ConsignmentSummary>() {
    /**
     * The repository's result is returned as it comes, with no checks or mapping here.
     */
    override suspend fun execute(params: ConsignmentSummary) = repository.saveConsignment(params)
}
