package app.social.login

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.database.AuthTokenStore
import b2.RegisterSocialUseCase
import b2.VerifyTokenUseCase
import com.google.firebase.auth.AuthCredential
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.presentation.features.createAccount.CreateAccountActivity
import logging.Logger2
import kotlin.reflect.KClass

/**
 * What the welcome and sign-in screens share: the sign-in options the start-up config turned on,
 * signing in with a provider's Firebase ID token (POST social-login), whose result
 * BaseSocialLoginActivity shows, and the screens to open next, which that activity opens.
 */
open class SocialLoginViewModel(
    val registerSocialUseCase: RegisterSocialUseCase,
    val authTokenStore: AuthTokenStore,
    val verifyTokenUseCase: VerifyTokenUseCase,
) : BaseViewModel() {

    val loginOptions: AuthTokenStore get() = authTokenStore

    /** "google", "facebook" or "apple": the provider of the sign-in under way. */
    var provider: String? = null

    /** A provider credential to link to the next Firebase user that signs in; none is kept here. */
    var pendingCredential: AuthCredential? = null

    val socialLoginResult = SingleLiveEvent<Result<*>>()

    val screen = SingleLiveEvent<KClass<out Activity>>()

    /**
     * Signs in with the Firebase ID token; the server creates the account when the token (or the
     * profile given with it) names an e-mail, a name and a mobile, else answers MissedInfoFailure.
     */
    fun loginWithToken(provider: String, token: String, email: String?, fullName: String?, mobile: String?) {
        this.provider = provider
        socialLoginResult.value = Result.Loading(null)
        registerSocialUseCase(viewModelScope, RegisterSocialUseCase.Params(token, provider, email, mobile, null, fullName)) {
            socialLoginResult.value = it
        }
    }

    /** Analytics are not sent here: the sign-in is only logged. */
    fun registerAmplitude(provider: String) = Logger2.log("Signed in with $provider")

    fun launchRegisterScreen() {
        screen.value = CreateAccountActivity::class
    }
}
