/*
 * Builds ResetPasswordUseCase from package b2 with the UserRepository resolved from the
 * surrounding Koin scope.
 */
package app.di

import b2.ResetPasswordUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.UserRepository

val ResetPasswordUseCaseFactory: Scope.(ParametersHolder) -> ResetPasswordUseCase = {
        parameterSet: ParametersHolder ->
    ResetPasswordUseCase(repository = get<UserRepository>())
}
