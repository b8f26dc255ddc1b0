/*
 * Runs social sign-in for an activity: Google through Credential Manager, Facebook through
 * LoginManager and Apple through a Firebase OAuth provider, each ending with a signed-in Firebase
 * user. completeSignIn links any pending credential held by the view model, then loginWithIdToken
 * fetches the user's Firebase ID token and passes it to the view model's loginWithToken. The view
 * model answers on its socialLoginResult flow, collected in onCreate, which drives loading,
 * navigation, account creation and error dialogs. The Facebook flow needs onCreate to register a
 * callback on callbackManager and onActivityResult to forward results to it. Subclasses supply the
 * binding, the view model and the loading UI.
 */
package app.social.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.api.ApiFailure
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.presentation.features.createAccount.CreateAccountActivity
import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.OAuthProvider
import app.ui.common.AlertDialogFragment
import app.ui.common.BindingActivity
import com.tortalin.android.core.domain.base.entity.Result
import app.ui.utils.FailureHandler
import app.ui.utils.FirebaseLogout
import extensions.FlowCollectors
import kotlinx.coroutines.launch
import logging.Logger2
import org.koin.android.ext.android.inject
import com.google.firebase.auth.FirebaseAuth

/**
 * Subclasses pass the binding inflater and implement viewModel, showLoading and hideLoading; the
 * two loading hooks are called only from handleSocialLoginResult.
 */
abstract class BaseSocialLoginActivity<Binding : ViewBinding>(inflate: (LayoutInflater) -> Binding) :
    BindingActivity<Binding>(inflate) {

    abstract val viewModel: SocialLoginViewModel
    abstract fun showLoading()
    abstract fun hideLoading()

    /**
     * Injected lazily through Koin; every failure in the sign-in flows is reported through it as
     * ApiFailure.UnknownError, whatever the underlying exception.
     */
    private val loginHandler by inject<FailureHandler>()
    /**
     * Shared by the registerCallback call in onCreate and by onActivityResult; if results are not
     * forwarded here, the FacebookCallback never runs.
     */
    val callbackManager = CallbackManagerImpl()

    /**
     * Fetches the Firebase ID token of the user and logs in with it
     */
    private fun loginWithIdToken(
        firebaseUser: FirebaseUser,
        provider: String) {
        // Passing false lets Firebase return a cached token instead of forcing a refresh. When the
        // task fails or yields no token, the method returns without calling the view model or the
        // failure handler.
        firebaseUser.getIdToken(false).addOnCompleteListener { task ->
            val token = if (task.isSuccessful) task.result.token else null
            if (token != null) {

                // The provider is the label passed down from completeSignIn ("apple", "facebook"
                // or "google"); email, display name and phone number may each be null.
                getViewModel().loginWithToken(provider, token, firebaseUser.email, firebaseUser.displayName, firebaseUser.phoneNumber)
            }
        }
    }

    /**
     * Signs in with Apple through Firebase
     */
    fun loginWithApple() {
        val requiredScopes = arrayListOf("email", "name")
        // The builder is only built when the regular flow below starts; the pending-result branch
        // never uses it.
        val provider = OAuthProvider.newBuilder("apple.com")
        provider.setScopes(requiredScopes)

        // Check if there is a pending sign-in result:
        val task = FirebaseAuth.getInstance().pendingAuthResult

        // A pending result exists when a provider sign-in started earlier is still in progress, so
        // it is resumed instead of opening a second sign-in.
        if (task != null) {
            task.addOnSuccessListener { authResult ->
                Logger2.log("checkPending:onSuccess:$authResult")
                completeSignIn(authResult.user, "apple")
            }
                .addOnFailureListener {
                    val errorCode = ""
                    val errorMessage = ""
                    Log.e(errorCode, errorMessage, it)
                    loginHandler.handleFailure(this@BaseSocialLoginActivity, ApiFailure.UnknownError)
                }
        } else {
            Logger2.log("pending: null")
            // Get regular sign in flow:
            FirebaseAuth.getInstance().startActivityForSignInWithProvider(this, provider.build())
                .addOnSuccessListener { authResult ->
                    Logger2.log("activitySignIn:onSuccess:" + authResult.user)
                    completeSignIn(authResult.user, "apple")
                }
                .addOnFailureListener {
                    val errorCode = ""
                    val errorMessage = ""
                    Log.e(errorCode, errorMessage, it)
                    loginHandler.handleFailure(this@BaseSocialLoginActivity, ApiFailure.UnknownError)
                }
        }
    }

    /**
     * Handles the default fb.com flow of logging in the user
     */
    fun loginWithFacebook() {

        // IF already a user act accordingly
        val accessToken = AccessToken.getCurrentAccessToken()
        // A token left by an earlier Facebook login goes straight to Firebase, skipping the
        // Facebook login screen.
        if (accessToken != null) {

                // Firebase login:
            val authCredential = FacebookAuthProvider.getCredential(
                accessToken.token
            )
            // Passing the activity scopes the listener to its lifecycle, so the callback is
            // dropped once the activity stops.
            FirebaseAuth.getInstance().signInWithCredential(authCredential)
                .addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {

                        completeSignIn(task.result.user, "facebook")
                    } else {
                        loginHandler.handleFailure(this@BaseSocialLoginActivity, ApiFailure.UnknownError)
                    }
                }
        } else {

            // Without a token, the Facebook login UI opens; its result comes back through
            // onActivityResult and the callback registered in onCreate, whose onSuccess repeats
            // the Firebase step above.
            LoginManager.getInstance().logInWithReadPermissions(this, listOf("email", "public_profile"))
        }
    }

    /**
     * getCredential is a suspend call, so it runs in lifecycleScope and is cancelled if the
     * activity is destroyed before the picker returns.
     */
    fun loginWithGoogle() {
        val webClientId = getString(R.string.default_wen_client_id)

        val googleIdOption: GetSignInWithGoogleOption = GetSignInWithGoogleOption.Builder(webClientId) // Your server's client ID, not your Android client ID.
            .build()

// Use googleIdOption to create a GetCredentialRequest.
        val request: GetCredentialRequest = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

        val credentialManager = CredentialManager.create(this)
        lifecycleScope.launch {
            try {
                val result = credentialManager.getCredential(
                    request = request,
                    context = this@BaseSocialLoginActivity,
                )
                handleCredentialResponse(result)
            } catch (e: GetCredentialException) {
                // A user cancel is only logged: no dialog is shown and the loading state is not
                // touched.
                if (e is GetCredentialCancellationException) {
                    // User canceled
                    Logger2.log("User canceled")
                } else {
                    e.printStackTrace()
                    loginHandler.handleFailure(this@BaseSocialLoginActivity, ApiFailure.UnknownError)
                }
            }
        }
    }


    private fun handleCredentialResponse(result: GetCredentialResponse) {
        // Only a CustomCredential of the Google ID token type is accepted; any other credential,
        // or a token that fails to parse, is reported as UnknownError.
        when (val credential = result.credential) {
            is CustomCredential -> {
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)

                        val idToken = googleIdTokenCredential.idToken
                        // Firebase gets only the Google ID token; the access token argument is
                        // null.
                        val authCredential = GoogleAuthProvider.getCredential(
                            idToken, null)
                        // Unlike the Facebook paths, this listener is added without an activity,
                        // so it is not tied to the activity's lifecycle.
                        FirebaseAuth.getInstance().signInWithCredential(authCredential)
                            .addOnCompleteListener { task ->
                                if (task.isSuccessful) {
                                    completeSignIn(task.result.user, "google")
                                } else {
                                    loginHandler.handleFailure(this@BaseSocialLoginActivity, ApiFailure.UnknownError)
                                }
                            }

                    } catch (e: GoogleIdTokenParsingException) {
                        Logger2.log("Received an invalid google id token response: $e")
                        loginHandler.handleFailure(this@BaseSocialLoginActivity, ApiFailure.UnknownError)
                    }
                } else {
                    // Catch any unrecognized custom credential type here.
                    Logger2.log("Unexpected type of credential")
                    loginHandler.handleFailure(this@BaseSocialLoginActivity, ApiFailure.UnknownError)
                }
            }

            else -> {
                // Catch any unrecognized credential type here.
                Logger2.log("Unexpected type of credential")
                loginHandler.handleFailure(this@BaseSocialLoginActivity, ApiFailure.UnknownError)
            }
        }
    }


    /**
     * Shared end point of all three flows; a null Firebase user is reported as a failure and no
     * token login happens.
     */
    private fun completeSignIn(firebaseUser: FirebaseUser?, provider: String) {

        if (firebaseUser != null) {
            // Link the pending credential first when there is one
            val task = if (getViewModel().pendingCredential != null) {
                firebaseUser.linkWithCredential(getViewModel().pendingCredential!!)
                    .addOnCompleteListener { loginWithIdToken(firebaseUser, provider) }
            } else {
                null
            }
            // task is null exactly when there was no pending credential, so loginWithIdToken runs
            // once on either path.
            if (task == null) {
                loginWithIdToken(firebaseUser, provider)
            }
        } else {
            loginHandler.handleFailure(this, ApiFailure.UnknownError)
        }

    }

    /**
     * Declared final so a subclass cannot override it and skip forwarding to callbackManager,
     * which would silence the Facebook callback.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each value on screen is a class that is started as a new activity; socialLoginResult
        // values go to handleSocialLoginResult.
        FlowCollectors.collect(this, getViewModel().socialLoginResult, this::handleSocialLoginResult)
        FlowCollectors.collect(this, getViewModel().screen) { startActivity(Intent(this, it.java)) }

        // The callback is registered here, before loginWithFacebook can open the Facebook UI, so a
        // result arriving in onActivityResult has a receiver.
        val manager = LoginManager.getInstance()
        /** Custom set up to pass on callback manager  */
        manager.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onCancel() {
                    Logger2.log("Facebook login onCancel")
                }

                override fun onError(error: FacebookException) {
                    // IF there is an issue logging in to facebook, show an error
                    error.printStackTrace()
                    loginHandler.handleFailure(this@BaseSocialLoginActivity, ApiFailure.UnknownError)
                }

                // Same Firebase step as the existing-token branch of loginWithFacebook, using the
                // token from this login result.
                override fun onSuccess(result: LoginResult) {

                    // else listen to result, on success, use token to login to firebase
                    val accessToken = result.accessToken
                    val credential = FacebookAuthProvider.getCredential(accessToken.token)
                    FirebaseAuth.getInstance().signInWithCredential(credential)
                        .addOnCompleteListener(this@BaseSocialLoginActivity) { task ->
                            if (task.isSuccessful) {
                                completeSignIn(task.result.user, "facebook")
                            } else {
                                loginHandler.handleFailure(this@BaseSocialLoginActivity, ApiFailure.UnknownError)
                            }
                        }

                }
            }
        )
    }

    private fun handleSocialLoginResult(result: Result<*>) {

        // when takes the first matching branch, so the two ApiFailure cases are checked before the
        // general Result.Failure case; any value of those types that is also a Result.Failure
        // still reaches its own branch.
        when (result) {

            is Result.Loading -> showLoading()
            is Result.Success -> {
                hideLoading()
                // With no provider recorded, the registerAmplitude call is skipped, but the
                // consign screen still opens.
                val provider =  getViewModel().provider
                if (provider != null) {
                    getViewModel().registerAmplitude(provider)
                }
                openConsignScreen()
            }
            is ApiFailure.MissedInfoFailure -> {

                // Both the view model's provider and Firebase's current user are asserted
                // non-null; this branch expects the sign-in that produced the result to have set
                // both.
                val provider = getViewModel().provider!!

                hideLoading()

                val firebaseUser = FirebaseAuth.getInstance().currentUser!!

                val intent = Intent(this, CreateAccountActivity::class.java)
                // The Firebase user and provider label go to account creation as extras, and this
                // activity finishes so it is not left below that screen.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra("firebase_user", firebaseUser)
                intent.putExtra("provider", provider)
                startActivity(intent)

                finish()
            }
            is ApiFailure.AccountNotActivated -> {
                // OK retries the sign-in with the last provider through startSocialLogin; Cancel
                // passes null, so it only closes the dialog.
                AlertDialogFragment.show(
                    this@BaseSocialLoginActivity,
                    AlertDialogFragment.MessageType.ERROR,
                    getString(R.string.account_ok_title),
                    getString(R.string.account_not_active_message),
                    getString(R.string.ok),
                    { startSocialLogin() },
                    getString(R.string.cancel),
                    null)
                hideLoading()
            }

            is Result.Failure -> {
                hideLoading()
                // The pair's first and second values are used as the dialog's title and message;
                // after the dialog, the Firebase session and provider are passed to
                // FirebaseLogout.
                val pair = loginHandler.buildFailureMessage(result)
                AlertDialogFragment.show(this@BaseSocialLoginActivity, AlertDialogFragment.MessageType.NORMAL, pair.first, pair.second,
                    getString(R.string.close), null, null, null)
                FirebaseLogout.logout(FirebaseAuth.getInstance(), getViewModel().provider, lifecycleScope, this)

            }

            else -> Unit
        }
    }

    /**
     * The JvmName keeps this private accessor's JVM signature apart from the getViewModel getter
     * that the viewModel property generates.
     */
    @JvmName("socialLoginViewModel")
    private fun getViewModel() = viewModel

    /**
     * Exposes the injected handler to callers outside this class; the JvmName gives it a JVM
     * signature distinct from the property's accessor.
     */
    @JvmName("failureHandler")
    fun getLoginHandler() = loginHandler

    /** The view model posts the screens to open; this activity opens them. */
    fun getNavigator() = getViewModel()

    /** Signs in again with the provider of the last sign-in (the not-activated dialog's OK). */
    fun startSocialLogin() = when (getViewModel().provider) {
        "google" -> loginWithGoogle()
        "facebook" -> loginWithFacebook()
        "apple" -> loginWithApple()
        else -> Unit
    }
}
