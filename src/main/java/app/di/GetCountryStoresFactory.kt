/*
 * Builds GetCountryStores on top of the UserRepository resolved from the Koin scope that executes
 * this lambda.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.UserRepository
import app.usecase.GetCountryStores

val GetCountryStoresFactory: Scope.(ParametersHolder) -> GetCountryStores = {
        parameterSet: ParametersHolder ->
    GetCountryStores(repository = get<UserRepository>())
}
