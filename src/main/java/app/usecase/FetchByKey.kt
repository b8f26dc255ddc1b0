/*
 * Looks up a country by the given code string through the consignment repository.
 */
package app.usecase

import app.domain.interactor.UseCase
import repository.ConsignmentRepository

class FetchByKey(private val repository: ConsignmentRepository) : UseCase<Any?, String>() {
    override suspend fun execute(params: String) = repository.getCountryByCode(params)
}
