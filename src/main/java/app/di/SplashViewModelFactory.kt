/*
 * Creates SplashViewModel from GetStartupUseCase, IsLoggedInUseCase and GenerateUuidUseCase
 * resolved from scope, passed by position in constructor order.
 */
package app.di

import b2.GenerateUuidUseCase
import b2.IsLoggedInUseCase
import app.splash.SplashViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecase.GetStartupUseCase

val SplashViewModelFactory: Scope.(ParametersHolder) -> SplashViewModel = {
        parameterSet: ParametersHolder ->
    SplashViewModel(get<GetStartupUseCase>(), get<IsLoggedInUseCase>(), get<GenerateUuidUseCase>())
}
