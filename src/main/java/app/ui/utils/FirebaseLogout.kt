/*
 * Signs the current Firebase user out, first ending the Google or Facebook session that loginType
 * names.
 */
package app.ui.utils

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import logging.Logger2
import com.facebook.login.LoginManager
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.launch

object FirebaseLogout {

    fun logout(
        auth: FirebaseAuth,
        loginType: String?,
        lifecycleScope: LifecycleCoroutineScope,
        context: Context,
    ) {
        // With no current user nothing runs, not even the provider logouts.
        if (auth.currentUser != null) {
            when (loginType) {
                "google" -> {
                    Logger2.log("Logout Google")
                    // Remove id session in google login we need to call sign out to google
                    lifecycleScope.launch {
                        clearCredentialStateCoroutine(context)
                    }
                }
                "facebook" -> {
                    Logger2.log("Logout Facebook")
                    LoginManager.getInstance().logOut()
                }
            }
            auth.signOut()
        }
    }
}
