/*
 * Assembles LoginViewModel from four scope-resolved dependencies bound by named arguments, so
 * their order here is free; the parameter named repository receives the LoginUseCase instance
 * rather than a repository.
 */
package app.di

import b2.LoginUseCase
import b2.RegisterSocialUseCase
import b2.VerifyTokenUseCase
import app.auth.LoginViewModel
import app.database.AuthTokenStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LoginViewModelFactory: Scope.(ParametersHolder) -> LoginViewModel = {
        parameterSet: ParametersHolder ->
    LoginViewModel(
            repository = get<LoginUseCase>(),
            registerSocialUseCase = get<RegisterSocialUseCase>(),
            authTokenStore = get<AuthTokenStore>(),
            verifyTokenUseCase = get<VerifyTokenUseCase>()
        )
}
