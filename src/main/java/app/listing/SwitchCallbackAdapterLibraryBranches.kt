/*
 * Adapts one object to five callback interfaces and picks its work by `type`, casting `target` to
 * what each branch needs. Task results reach `onSuccess` and `onComplete`, `c()` and `f()` serve
 * the single-letter interfaces, and `handle` receives Crashlytics' deferred analytics connector.
 * Every branch reads or changes state owned by `target`, so the caller must pair each type with a
 * matching target or the cast throws.
 */
package app.listing

// SwitchCallbackAdapter's methods and branches that copy library internals with no public form
// (firebase-messaging's TopicsSubscriber and intent handler, Firebase Perf's RemoteConfigManager
// lambda, Crashlytics' analytics proxy and event loggers, Facebook's instrument records, R8-renamed
// interfaces). Out of the build (not-built.txt); moved unchanged.
import android.content.Intent
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.config.RemoteConfigManager
import java.util.concurrent.TimeUnit

internal class SwitchCallbackAdapterLibraryBranches(
    val target: Any,
    val type: Int,
) : L3.a_2.a_3<Any?>, Deferred.DeferredHandler<Any?>, m3.j.a_2, OnSuccessListener<Any?>, OnCompleteListener<Any?> {

    override fun onSuccess(result: Any?) {
        // Any type other than 14 goes to the RemoteConfigManager call, with the result cast to
        // `Boolean?`.
        when (type) {
            14 -> {
                (target as FirebaseMessaging).let { firebaseMessaging ->
                    val registrationToken = result as p6.D_2
                    if (firebaseMessaging.f.b() && registrationToken.h.a() != null) {
                        // The flag `g` is read while holding the token's own monitor, and `h(0L)`
                        // runs only when it is false.
                        if (!synchronized(registrationToken) { registrationToken.g }) {
                            registrationToken.h(0L)
                        }
                    }
                }
            }
            else -> RemoteConfigManager.b(target as RemoteConfigManager, result as Boolean?)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (type) {
            // Only type 16 acts on completion, and it ignores the task itself; every other type
            // does nothing here.
            16 -> p6.F_2.b(target as Intent)
        }
    }

    override fun c(): Any? {
        return when (type) {
            3 -> (target as K3.c_2).b()
            else -> {
                val owner = target as J3.l_2
                for (entry in owner.b.S()) {
                    owner.c.a(entry, 1)
                }
                null
            }
        }
    }

    override fun f(success: Boolean) {
        with(target as String) {
            if (success) {
                try {
                    val keyValue= s3.a_2(this)
                    // The call goes ahead only when both `b` and `c` are set; any exception in
                    // this block is caught and dropped, and a false `success` does nothing.
                    if(keyValue.b!=null && keyValue.c!=null){
                        kotlin.jvm.internal.x_2.F(keyValue.a,keyValue.toString())
                    }
                }catch (e: Exception){

                }
            }
        }
    }
    override fun handle(provider: Provider<Any?>) {
        with(target as M5.a_2) {
            N5.e_2.a.b("AnalyticsConnector now available.")
            val analyticsConnector = provider.get() as AnalyticsConnector
            val firebaseConnector = Y3.n_2(analyticsConnector)
            val analyticsConverter = M5.b_2()
            // Registers under the "clx" origin first; a null answer means no listener was added,
            // so it tries "crash", and success there logs the update warning.
            var analytics = analyticsConnector.registerAnalyticsConnectorListener("clx", analyticsConverter)
            if (analytics == null) {
                // Level 3 is `Log.DEBUG`, so the note is written only when debug logging is on for
                // this tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
                }
                analytics = analyticsConnector.registerAnalyticsConnectorListener("crash", analyticsConverter)
                if (analytics != null) {
                    val message =
                        "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version."
                    Log.w("FirebaseCrashlytics", message, null)
                }
            }
            if (analytics != null) {
                N5.e_2.a.b("Registered Firebase Analytics listener.")
                val analyticsEventLogger = I5.i_2(2, false)
                val crashlyticsOriginEventEnabler = J3.m_2(firebaseConnector, TimeUnit.MILLISECONDS)
                // Under the owner's lock, the pending events in `c` go to the new logger before
                // the logger and enabler are installed on both the converter and the owner.
                synchronized(this) {
                    val pendingEvents = c
                    for (pendingEvent in pendingEvents) {
                        analyticsEventLogger.i(pendingEvent)
                    }
                    analyticsConverter.b = analyticsEventLogger
                    analyticsConverter.a = crashlyticsOriginEventEnabler
                    b = analyticsEventLogger
                    a = crashlyticsOriginEventEnabler
                }
            } else {
                // Reached when both the "clx" and the "crash" registrations returned null.
                N5.e_2.a.d("Could not register Firebase Analytics listener; a listener is already registered.", null)
            }
        }

    }

}
