/*
 * Creates GetUserDetailsUseCase from the scope's UserRepository and AuthTokenStore, given
 * positionally in that order to its constructor.
 */
package app.di

import account.GetUserDetailsUseCase
import app.database.AuthTokenStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.UserRepository

val GetUserDetailsUseCaseFactory: Scope.(ParametersHolder) -> GetUserDetailsUseCase = {
        parameterSet: ParametersHolder ->
    GetUserDetailsUseCase(get<UserRepository>(), get<AuthTokenStore>())
}
