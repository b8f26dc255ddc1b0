/*
 * Implements four Play Services Tasks callback roles in one class; receiver, param1 and param2 are
 * cast differently for each role, so an instance must be built with the argument types of the
 * method it will be called through, or a ClassCastException follows. As a Continuation, variant 0
 * copies fetched Remote Config values into the activated cache unless they match the active ones,
 * and any other variant opens the realtime config HTTP connection once both Installations tasks
 * have succeeded. execute() saves an auth request and then schedules a session record. The
 * SuccessContinuation caches a messaging token and broadcasts it when it changed, and onComplete
 * finishes a Facebook-credential Firebase sign-in.
 */
package app.firebase

import events.AuthRequest
import events.CredentialResult
import events.SessionRecord
import credentials.AuthCredential
import credentials.FacebookCredentialHolder
import scheduling.ConfigRequestHolder
import graph.AccessToken
import graph.GraphRequest
import graph.GraphRequestCallback
import app.click.LoginErrorHandler
import app.api.ApiFailure
import app.callbacks.ConfigFetchContinuation
import app.callbacks.ConfigFetchTask
import app.social.login.BaseSocialLoginActivity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import installations.InstallationToken
import broadcast.IntentBroadcaster
import com.google.firebase.auth.FirebaseAuth
import session.SessionManager
import synchronization.SynchronizationGuard

class TaskCallback(
    @JvmField val receiver: Any?,
    @JvmField val param1: Any?,
    @JvmField val param2: Any?,
    // selects which path then(Task) takes
    @JvmField val variant: Int
) : Continuation<Any?, Any?>,
    SynchronizationGuard.CriticalSection,
    OnCompleteListener<Any?>,
    SuccessContinuation<Any?, Any?> {
    /**
     * Both paths return a Task rather than a plain value, so callers get a nested task to chain
     * on.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (variant) {
            0 -> {
                var mcsTask: Task<*>
                val msg: MessagingSettings = receiver as MessagingSettings
                val fetchConfigTask = param1 as Task<*>
                // isSuccessful is tested first because reading the result of a failed task throws.
                // A failed or empty fetch resolves to false and leaves the cache alone.
                if (!fetchConfigTask.isSuccessful || fetchConfigTask.result == null) {
                    mcsTask = Tasks.forResult(false)
                } else {
                    val fetchedConfigs =
                        fetchConfigTask.result as com.google.firebase.remoteconfig.internal.ConfigContainer
                    val activatedTask = param2 as Task<*>
                    // If the fetched configs' fetch time equals the activated configs' fetch time, the result is
                    // false and the cache write is skipped.
                    mcsTask = if (activatedTask.isSuccessful &&
                            (activatedTask.result) != null &&
                            fetchedConfigs.fetchTime.equals((activatedTask.result as com.google.firebase.remoteconfig.internal.ConfigContainer).fetchTime)
                        ) Tasks.forResult(false) else {
                        // The write and its follow-up run on the cache client's executor.
                        // ConfigFetchContinuation runs only if the ConfigFetchTask call succeeds,
                        // while ConfigUpdateListener is attached with continueWith, so it runs on
                        // msg.executor whatever the outcome.
                        val cacheClient = msg.activatedCache
                        val storedTask = Tasks.call(
                            cacheClient.executor,
                            ConfigFetchTask(0, cacheClient, fetchedConfigs)
                        )
                            .onSuccessTask(cacheClient.executor, ConfigFetchContinuation(cacheClient, fetchedConfigs))
                        storedTask.continueWith(msg.executor, ConfigUpdateListener(msg))
                    }
                }
                mcsTask
            }

            else -> {
                val crc: com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient =
                    receiver as com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
                val task2 = param1 as Task<*>
                // The token task is checked before the installation ID task, so when both failed
                // only the token failure is reported.
                if (!task2.isSuccessful()) {
                    return Tasks.forException<Any?>(
                        FirebaseRemoteConfigClientException(
                            "Firebase Installations failed to get installation auth token for config update listener connection.",
                            task2.getException()
                        )
                    )
                }
                val task3 = param2 as Task<*>
                if (!task3.isSuccessful()) {
                    return Tasks.forException<Any?>(
                        FirebaseRemoteConfigClientException(
                            "Firebase Installations failed to get installation ID for config update listener connection.",
                            task3.getException()
                        )
                    )
                }
                try {
                    // A malformed URL is logged under the FirebaseRemoteConfig tag instead of
                    // being thrown from here.
                    val url: URL? = try {
                        URL(crc.c(crc.l))
                    } catch (e: MalformedURLException) {
                        Log.e("FirebaseRemoteConfig", "URL is malformed")
                        null
                    }
                    val inputStream: HttpURLConnection =
                        url!!.openConnection() as HttpURLConnection
                    val installationId = task3.getResult() as String
                    val authToken = (task2.getResult() as InstallationToken).token
                    // The connection is passed to crc.j together with the installation ID and the
                    // token string before it is returned. An IOException from opening it or from
                    // crc.j becomes a failed task with a FirebaseRemoteConfigClientException.
                    crc.j(inputStream, installationId, authToken)
                    return Tasks.forResult<HttpURLConnection>(inputStream)
                } catch (exception: IOException) {
                    return Tasks.forException<Any?>(
                        FirebaseRemoteConfigClientException(
                            "Failed to open HTTP stream connection",
                            exception
                        )
                    )
                }
            }
        }
    }

    /**
     * Runs as a SynchronizationGuard critical section. param1 is cast to both AuthRequest and
     * SessionRecord, so it must be both. The save into the store happens before the session is
     * scheduled with 1.
     */
    override fun execute(): Any? {
        val cfh = receiver as ConfigRequestHolder
        val cc = cfh.store
        cc.save(
            param1 as AuthRequest,
            param2 as CredentialResult
        )
        cfh.scheduler.schedule(param1 as SessionRecord, 1)
        return null
    }

    /**
     * Success continuation for a token task: task1 must be a non-null String or the cast throws.
     * It persists the token first and only then decides whether to announce it.
     */
    override fun then(task1: Any?): Task<Any?> {
        val firebaseMessaging = receiver as FirebaseMessaging
        val privateName = param1 as String?
        val cachedToken = param2 as com.google.firebase.messaging.a_2.a_3?
        val token = task1 as String
        val iidStore = FirebaseMessaging.c(firebaseMessaging.c)
        val firebaseApp = firebaseMessaging.a
        firebaseApp.checkNotDeleted()
        // The default app contributes an empty key prefix, and any other app uses its persistence
        // key.
        val appName = if ("[DEFAULT]" == firebaseApp.name) "" else firebaseApp.getPersistenceKey()
        val subtypeAndKey = firebaseMessaging.i.a()
        // Locking on the store object serializes concurrent writers. A null encoded value skips
        // the write entirely.
        synchronized(iidStore) {
            val encodedCacheValue = com.google.firebase.messaging.a_2.a_3.a(
                System.currentTimeMillis(),
                token,
                subtypeAndKey
            )
            if (encodedCacheValue != null) {
                val preferences = iidStore.a
                val editor = preferences.edit()
                // The key layout is appName|T|privateName|*. For the default app and privateName
                // "abc" the key is "|T|abc|*", and a null privateName becomes the literal text
                // "null".
                editor.putString(
                    (appName?.plus("|T|")
                        ?.plus(privateName))?.plus("|*"),
                    encodedCacheValue
                )
                editor.commit()
            }
        }
        // The broadcast happens only when no cached token exists or the token differs from
        // cachedToken.a, and only for the default app. Other apps get just the cache write.
        if (cachedToken == null || token != cachedToken.a) {
            val firebaseApp2 = firebaseMessaging.a
            firebaseApp2.checkNotDeleted()
            if ("[DEFAULT]" == firebaseApp2.name) {
                // Priority 3 is Log.DEBUG, so this message appears only when debug logging is
                // enabled for the tag.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    val firebaseApp3 = firebaseMessaging.a
                    firebaseApp3.checkNotDeleted()
                    val appName2 = firebaseApp3.name
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: $appName2")
                }
                val intent = Intent("com.google.firebase.messaging.NEW_TOKEN")
                intent.putExtra("token", token)
                val intentBroadcaster =
                    IntentBroadcaster(firebaseMessaging.c)
                intentBroadcaster.process(intent)
            }
        }
        return Tasks.forResult(token) as Task<Any?>
    }

    /**
     * Completion listener for a Facebook credential sign-in. On success it hands the current
     * Firebase user to completeSignIn with the tag "facebook".
     */
    override fun onComplete(task: Task<Any?>) {
        val act = receiver as BaseSocialLoginActivity
        val token = param1 as AccessToken
        val credential = param2 as AuthCredential
        if (task.isSuccessful) {
            act.completeSignIn(FirebaseAuth.getInstance().currentUser, "facebook")
        } else {
            if (task.exception != null) {
                task.exception!!.printStackTrace()
            }
            // An account collision triggers an async Graph "me" request for the email field only,
            // handled by LoginErrorHandler. The credential must be a FacebookCredentialHolder or
            // the cast throws. The fields are set before executeAsync so the request carries them.
            if (task.exception is FirebaseAuthUserCollisionException) {
                var parameters: Bundle?
                val request = GraphRequest(
                    token,
                    "me",
                    null,
                    null,
                    GraphRequestCallback(
                        LoginErrorHandler(
                            6,
                            act,
                            credential as FacebookCredentialHolder
                        ),
                        1
                    )
                )
                parameters = request.parameters
                parameters.putString("fields", "email")
                request.executeAsync()
            } else {
                // Any other failure shows UnknownError and logs the session out.
                act.loginHandler.showError(act, ApiFailure.UnknownError)
                SessionManager.getInstance().logOut()
            }
        }
    }
}
