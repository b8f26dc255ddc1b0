/*
 * Creates the social-login view model, aliased SocialAuthViewModel, from scope-resolved
 * RegisterSocialUseCase, AuthTokenStore and VerifyTokenUseCase. LoginViewModel receives these same
 * three dependencies, along with its LoginUseCase.
 */
package app.di

import b2.RegisterSocialUseCase
import b2.VerifyTokenUseCase
import app.social.login.SocialLoginViewModel as SocialAuthViewModel
import app.database.AuthTokenStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ViewModelTriple: Scope.(ParametersHolder) -> SocialAuthViewModel = {
        parameterSet: ParametersHolder ->
    SocialAuthViewModel(registerSocialUseCase = get<RegisterSocialUseCase>(), authTokenStore = get<AuthTokenStore>(), verifyTokenUseCase = get<VerifyTokenUseCase>())
}
