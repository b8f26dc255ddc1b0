/*
 * Builds SetPreferredCurrencyUseCase from the UserRepository and AuthTokenStore resolved from
 * scope, passed positionally in that order.
 */
package app.di

import b2.SetPreferredCurrencyUseCase
import app.database.AuthTokenStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.UserRepository

val SetPreferredCurrencyUseCaseFactory: Scope.(ParametersHolder) -> SetPreferredCurrencyUseCase = {
        parameterSet: ParametersHolder ->
    SetPreferredCurrencyUseCase(get<UserRepository>(), get<AuthTokenStore>())
}
