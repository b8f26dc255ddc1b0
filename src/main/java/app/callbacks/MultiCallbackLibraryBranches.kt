/*
 * One object answers several callback interfaces: the interface method a caller invokes decides
 * the work, and kind picks the branch inside create and then. Each method casts target to the type
 * it expects, so a wrong target fails with a ClassCastException when that method runs. Nothing
 * besides target and kind is shared between methods, so calls may come in any order.
 */
package app.callbacks

// MultiCallback's methods and branches that copy library internals with no public form
// (firebase-sessions' internal encoder, Crashlytics' native-component proxy and report sender,
// FirebaseMessagingRegistrar's private factory lambda, firebase-messaging's private token sync,
// R8-renamed interfaces with no public counterpart). Out of the build (not-built.txt); moved
// unchanged. MultiCallback keeps the app's branches and the library ones that compile.
import android.os.Bundle
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import java.io.File
import logging.Logger
import auth.AuthFlow
import channels.ResultChannel
import crashlytics.CrashlyticsLogger
import crashlytics.DeferredNativeComponent
import crashlytics.NativeComponent
import crashreports.CrashlyticsReportSender
import crashreports.PendingReport
import sessions.SessionEvent
import sessions.SessionEvents
import components.ComponentContainer
import components.ComponentKey
import components.InstanceFactory
import events.DataSink
import forwarding.BundleForwarder
import inject.DeferredProvider
import inject.DeferredValue
import notifications.NotificationEvents
import tokens.TokenResult
import transport.ValueEncoder

internal class MultiCallbackLibraryBranches(val target: Any?, val kind: Int) : InstanceFactory, ValueEncoder, DataSink, DeferredValue.DeferredAvailableListener, ResultChannel.Listener, AuthFlow.CompletionListener {

    /**
     * Encodes the session event to a string, logs it at debug level and returns its UTF-8 bytes;
     * the Logger cast only checks the target's type and its value goes unused.
     */
    override fun apply(eventObject: Any?): Any? {
        eventObject as SessionEvent
        this.target as Logger
        val sessionEventEncoder = SessionEvents.SESSION_EVENT_ENCODER
        val result: String = sessionEventEncoder.encode(eventObject)
        Log.d("EventGDTLogger", "Session Event: $result")

        return result.toByteArray()
    }

    /**
     * Runs once the deferred provider can supply its value, and sets the target's reference to the
     * native component it yields; the debug line is written only when that level is enabled for
     * the tag.
     */
    override fun onDeferredAvailable(provider: DeferredProvider<*>) {
        val component = this.target as DeferredNativeComponent
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }

        val nativeComponent = provider.get() as NativeComponent

        component.nativeComponentRef.set(nativeComponent)
    }

    /**
     * Kind 1 hands back target itself as the finished instance; any other kind builds the instance
     * from target, as a component key, and the container.
     */
    override fun create(componentContainer: ComponentContainer?) =
        when (kind) {
            1 -> this.target
            else -> FirebaseMessagingRegistrar.a(this.target as ComponentKey, componentContainer)
        }


    override fun forwardBundle(bundle: Bundle?) {
        (this.target as BundleForwarder).delegate.forwardBundle(bundle)
    }

    /**
     * Kind 5 yields true when the report was enqueued and false when the task failed; a report
     * file that can't be deleted is only warned about, and the result stays true. Other kinds
     * yield null.
     */
    override fun then(task: Task<Any?>) =
        when (kind) {
            5 -> {
                this.target as CrashlyticsReportSender
                var s = true
                if (task.isSuccessful) {
                    val report = task.result as PendingReport
                    val logger = CrashlyticsLogger.LOGGER
                    logger.info("Crashlytics report successfully enqueued to DataTransport: ${report.reportName}")
                    val file: File = report.file
                    if (file.delete()) {
                        logger.info("Deleted report file: ${file.path}")
                    } else {
                        logger.warn("Crashlytics could not delete report file: ${file.path}", null)
                    }
                } else {
                    Log.w(
                        "FirebaseCrashlytics",
                        "Crashlytics report could not be enqueued to DataTransport",
                        task.exception
                    )
                    s = false
                }
                s
            }

            else -> null
        }

    /**
     * Every kind takes this branch; a null token result is ignored, and a non-null one is recorded
     * before e() is called on the messaging target.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {

            else -> {
                result as TokenResult?
                val messaging = this.target as FirebaseMessaging
                if (result != null) {
                    NotificationEvents.record(result.data)
                    messaging.e()
                }
            }
        }
    }
}
