package app.usecase

import app.domain.interactor.UseCase
import repository.UserRepository

class GetCountryStores(private val repository: UserRepository) : UseCase<Any, GetCountryStores.Params>(){
    data class Params(
        val countryCode: String
    )
    override suspend fun execute(params: Params): Any {
        /**
         * Reads the consignment rates of the country code and returns its result unchanged.
         */
        return repository.getConsignmentRates(params.countryCode)
    }
}
