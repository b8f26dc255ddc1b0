/*
 * Builds GetStoreCountriesUseCase, from package b2, using the UserRepository that the current Koin
 * scope resolves.
 */
package app.di

import b2.GetStoreCountriesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.UserRepository

val GetStoreCountriesUseCaseFactory: Scope.(ParametersHolder) -> GetStoreCountriesUseCase = {
        parameterSet: ParametersHolder ->
    GetStoreCountriesUseCase(repository = get<UserRepository>())
}
