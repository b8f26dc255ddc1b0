/*
 * Creates the account GetUserUseCase, imported here under the alias GetCurrentUserUseCase, with
 * the UserRepository resolved from scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.UserRepository
import account.GetUserUseCase as GetCurrentUserUseCase

val GetCurrentUserUseCaseFactory: Scope.(ParametersHolder) -> GetCurrentUserUseCase = {
        parameterSet: ParametersHolder ->
    GetCurrentUserUseCase(repository = get<UserRepository>())
}
