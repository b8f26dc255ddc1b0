package welcome

import app.database.AuthTokenStore
import app.social.login.SocialLoginViewModel
import b2.RegisterSocialUseCase
import b2.VerifyTokenUseCase
import com.tortalin.firstluxury.presentation.features.login.LoginActivity

/** The welcome screen: sign in with a provider, or go on to the e-mail sign-in or a new account. */
class WelcomeViewModel(
    registerSocialUseCase: RegisterSocialUseCase,
    authTokenStore: AuthTokenStore,
    verifyTokenUseCase: VerifyTokenUseCase,
) : SocialLoginViewModel(registerSocialUseCase, authTokenStore, verifyTokenUseCase) {

    fun openSignIn() {
        screen.value = LoginActivity::class
    }

    fun continueWithEmail() = openSignIn()

    fun openRegister() = launchRegisterScreen()
}
