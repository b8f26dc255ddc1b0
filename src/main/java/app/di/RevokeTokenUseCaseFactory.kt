/*
 * Creates RevokeTokenUseCase, passing the scope's UserRepository as its single positional
 * constructor argument.
 */
package app.di

import b2.RevokeTokenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.UserRepository

val RevokeTokenUseCaseFactory: Scope.(ParametersHolder) -> RevokeTokenUseCase = {
        parameterSet: ParametersHolder ->
    RevokeTokenUseCase(get<UserRepository>())
}
