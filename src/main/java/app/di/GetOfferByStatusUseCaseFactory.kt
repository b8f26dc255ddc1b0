/*
 * Creates GetOfferByStatusUseCase from the scope's OfferRepository and AuthTokenStore, passed
 * positionally, so their order here follows the constructor's.
 */
package app.di

import app.database.AuthTokenStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.OfferRepository
import app.usecase.GetOfferByStatusUseCase

val GetOfferByStatusUseCaseFactory: Scope.(ParametersHolder) -> GetOfferByStatusUseCase = {
        parameterSet: ParametersHolder ->
    GetOfferByStatusUseCase(get<OfferRepository>(), get<AuthTokenStore>())
}
