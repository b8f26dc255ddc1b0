/*
 * Constructs UpdateProfileUseCase with the UserRepository resolved from the Koin scope; no
 * injection parameters are read.
 */
package app.di

import b2.UpdateProfileUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.UserRepository

internal val updateProfileUseCaseFactory: Scope.(ParametersHolder) -> UpdateProfileUseCase =
    { UpdateProfileUseCase(get<UserRepository>()) }
