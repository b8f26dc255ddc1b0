/*
 * Clears the Credential Manager's stored credential state for the given context, suspending until
 * the request finishes.
 */
package app.ui.utils

import android.content.Context
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager

suspend fun clearCredentialStateCoroutine(appContext: Context) {
    val credentialManager = CredentialManager.create(appContext)
    val clearRequest = ClearCredentialStateRequest()
    credentialManager.clearCredentialState(clearRequest)
}
