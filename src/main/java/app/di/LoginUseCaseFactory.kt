/*
 * Creates LoginUseCase with the UserRepository resolved from the current Koin scope.
 */
package app.di

import b2.LoginUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.UserRepository

val LoginUseCaseFactory: Scope.(ParametersHolder) -> LoginUseCase = {
        parameterSet: ParametersHolder ->
    LoginUseCase(repository = get<UserRepository>())
}
