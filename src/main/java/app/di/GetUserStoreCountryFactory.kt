/*
 * Builds GetUserStoreCountry with the UserRepository and AuthTokenStore resolved from scope,
 * passed by position in that order.
 */
package app.di

import b2.GetUserStoreCountry
import app.database.AuthTokenStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.UserRepository

val GetUserStoreCountryFactory: Scope.(ParametersHolder) -> GetUserStoreCountry = {
        parameterSet: ParametersHolder ->
    GetUserStoreCountry(get<UserRepository>(), get<AuthTokenStore>())
}
