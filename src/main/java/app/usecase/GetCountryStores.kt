package app.usecase

import app.domain.interactor.UseCase
import repository.UserRepository

class GetCountryStores(private val repository: UserRepository) : UseCase<Any, GetCountryStores.Params>(){
    data class Params(
        val countryCode: String
    )
    override suspend fun execute(params: Params): Any {
        /**
         * Calls sendOtp with the country code and returns its result unchanged.
         */
        return repository.sendOtp(params.countryCode)
    }
}
