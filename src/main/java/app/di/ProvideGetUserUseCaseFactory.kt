/*
 * Constructs GetUserUseCase with the UserRepository resolved from the scope; no injection
 * parameters are read.
 */
package app.di

import account.GetUserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.UserRepository

internal val getUserUseCaseFactory: Scope.(ParametersHolder) -> GetUserUseCase =
    { GetUserUseCase(get<UserRepository>()) }
