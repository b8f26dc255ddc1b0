/*
 * A `Runnable` that picks one of many small jobs by `type` and casts `target` to the object that
 * job works on. The jobs include keeping two toggles in step, recreating an activity with
 * reflective relaunch paths on older API levels, and running a pending runnable once. Others ask
 * the Graph API whether app indexing is on, attach click listeners to labelled views, fire
 * scheduled work items, and close an app-start trace. Nothing is shared between branches; all
 * state lives in the targets.
 */
package app.publish

// TaskRunnable's branches that copy library internals with no public form (package-private or
// private members, R8-renamed classes with no public counterpart). Out of the build (not-built.txt);
// TaskRunnable keeps the app's branches and the library branches that compile. Moved unchanged.
import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.perf.metrics.AppStartTrace
import org.json.JSONArray
import java.util.Locale
import X2.GraphRequest
import B6.ToggleState
import C6.Timer
import H.ActivityRecreator
import H.RecreateCheckRunnable
import H.UnregisterCallbacksRunnable
import X2.FacebookSdk
import X2.HttpMethod
import b3.AppIndexingManager
import c3.SensitiveUserDataUtils
import f5.DropdownMenuEndIconDelegate
import g3.AppEventUtility
import j6.DeferredAction
import k3.ViewHierarchy
import k3.ViewObserver
import k3.ViewOnClickListener
import app.dialog.cancel.AttributionIdentifiers
import app.dialog.cancel.ScheduledTask
import app.dialog.cancel.TaskScheduler
import app.dialog.cancel.WorkItem
import app.dialog.cancel.WorkQueue
import r3.CrashShieldHandler

internal class TaskRunnableLibraryBranches(private val target: Any?, private val type: Int) : Runnable {

    /**
     * Builds the runner for a work node, which always takes the type-18 branch.
     */
    constructor(node: WorkQueue.WorkNode, item: WorkItem) : this(node, 18)

    override fun run() {
        when (type) {
            2 -> {
                val state = target as ToggleState
                val toggles = state.toggles
                val checked = state.checked
                // Both toggles get the same checked value, so they end in step.
                toggles.primary.setChecked(checked)
                toggles.secondary.setChecked(checked)
            }
            3 -> {
                val activity = target as Activity
                // A finishing activity is left alone.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // On API 26 and 27 the relaunch must go through the reflective
                        // `requestRelaunchActivityMethod`. Below that, a plain recreate is used,
                        // but only when a `performStop` method was found. For example, SDK 27 with
                        // no relaunch method fails the test and drops to the plain recreate at the
                        // end.
                        val needsRelaunch = sdk == 26 || sdk == 27
                        val relaunchMethod = ActivityRecreator.requestRelaunchActivityMethod
                        if ((!needsRelaunch || relaunchMethod != null) &&
                            (ActivityRecreator.performStopActivity2ParamsMethod != null ||
                                ActivityRecreator.performStopActivity3ParamsMethod != null)
                        ) {
                            try {
                                // The token and the main-thread object are read reflectively; if
                                // either is null, control falls through to the plain recreate.
                                val token = ActivityRecreator.tokenField.get(activity)
                                if (token != null) {
                                    val activityThread = ActivityRecreator.mainThreadField.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        val callbacks = ActivityRecreator.LifecycleCheckCallbacks(activity)
                                        // The callbacks are registered before the recreate and the
                                        // check runnable is posted with the token. Unregistration
                                        // is posted in `finally`, so it happens even when the
                                        // reflective invoke throws.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler = ActivityRecreator.mainHandler
                                        handler.post(RecreateCheckRunnable(callbacks, token))
                                        try {
                                            if (!needsRelaunch) {
                                                activity.recreate()
                                            } else {
                                                relaunchMethod!!.invoke(
                                                    activityThread,
                                                    token,
                                                    null,
                                                    null,
                                                    0,
                                                    false,
                                                    null,
                                                    null,
                                                    false,
                                                    false
                                                )
                                            }
                                        } finally {
                                            handler.post(UnregisterCallbacksRunnable(application, callbacks))
                                        }
                                        // Returning here skips the fallback recreate below.
                                        return
                                    }
                                }
                            } catch (e: Throwable) {
                                // falls back to a plain recreate below
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            6 -> {
                val executor = target as ComponentActivity.c_2
                val runnable = executor.b
                if (runnable != null) {
                    // The runnable is cleared only after it runs, so it runs at most once unless
                    // `run()` throws.
                    runnable.run()
                    executor.b = null
                }
            }
            7 -> {
                val appId = target as String?
                if (!CrashShieldHandler.isObjectCrashing(AppIndexingManager::class.java)) {
                    try {
                        val bundle = Bundle()
                        val attributionIdentifiers =
                            AttributionIdentifiers.getAttributionIdentifiers(FacebookSdk.getApplicationContext())
                        // The array holds the model, the advertiser id or "", "0", "1" or "0" for
                        // an emulator, then language_country such as "en_US".
                        val jSONArray = JSONArray()
                        jSONArray.put(Build.MODEL ?: "")
                        jSONArray.put(attributionIdentifiers?.androidAdvertiserId ?: "")
                        jSONArray.put("0")
                        jSONArray.put(if (AppEventUtility.isEmulator()) "1" else "0")
                        var locale: Locale? = null
                        try {
                            locale = FacebookSdk.getApplicationContext().resources.configuration.locale
                        } catch (e: Exception) {
                        }
                        // If the configuration's locale can't be read, the default locale is used.
                        val deviceLocale: Locale = locale ?: Locale.getDefault()
                        jSONArray.put(deviceLocale.language + "_" + deviceLocale.country)
                        val extInfo = jSONArray.toString()
                        bundle.putString("device_session_id", AppIndexingManager.getCurrentDeviceSessionId())
                        bundle.putString("extinfo", extInfo)
                        // With appId "123" the path is "123/app_indexing_session"; `Locale.US`
                        // keeps the formatting fixed.
                        val graphPath = String.format(Locale.US, "%s/app_indexing_session", appId)
                        val response =
                            GraphRequest(null, graphPath, bundle, HttpMethod.POST, null).executeAndWait().jsonObject
                        val appIndexingEnabled = AppIndexingManager.appIndexingEnabled
                        // Indexing is on only when a response came back and it holds
                        // `is_app_indexing_enabled` as true; a missing key counts as false.
                        appIndexingEnabled.set(
                            response != null && response.optBoolean("is_app_indexing_enabled", false)
                        )
                        // When indexing is off the session id is cleared; when it is on the view
                        // indexer is scheduled, if one exists.
                        if (!appIndexingEnabled.get()) {
                            AppIndexingManager.deviceSessionId = null
                        } else {
                            AppIndexingManager.viewIndexer?.schedule()
                        }
                        AppIndexingManager.checkingSession = false
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, AppIndexingManager::class.java)
                    }
                }
            }
            9 -> {
                (target as com.google.android.material.timepicker.c_2).l()
            }
            11 -> {
                val delegate = target as DropdownMenuEndIconDelegate
                // The end icon's checked state and the dirty flag both follow whether the popup is
                // showing.
                val popupShowing = delegate.autoCompleteTextView.isPopupShowing
                delegate.setEndIconChecked(popupShowing)
                delegate.dropdownPopupDirty = popupShowing
            }
            12 -> {
                (target as TextInputLayout).d.requestLayout()
            }
            13 -> {
                (target as DeferredAction).execute()
            }
            14 -> {
                val observer = target as ViewObserver
                // The whole job is skipped while `ViewObserver` is flagged as crashing; inner
                // exceptions are dropped and other throwables go to `CrashShieldHandler`.
                if (!CrashShieldHandler.isObjectCrashing(ViewObserver::class.java)) {
                    try {
                        try {
                            val rootView = AppEventUtility.getRootView(observer.activityReference.get() as Activity?)
                            val activity = observer.activityReference.get() as Activity?
                            if (rootView != null && activity != null) {
                                for (view in ViewHierarchy.getAllClickableViews(rootView)) {
                                    if (SensitiveUserDataUtils.isSensitiveUserData(view)) {
                                        continue
                                    }
                                    val text = ViewHierarchy.getTextOfViewRecursively(view)
                                    // Only views with 1 to 300 characters of text get a listener;
                                    // a 301-character label or an empty one is skipped.
                                    if (text.length > 0 && text.length <= 300) {
                                        ViewOnClickListener.attachListener(view, rootView, activity.localClassName)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, ViewObserver::class.java)
                    }
                }
            }
            16 -> {
                ScheduledTask.execute(target as ScheduledTask)
            }
            17 -> {
                (target as TaskScheduler.Entry).fire()
            }
            18 -> {
                (target as WorkQueue.WorkNode).execute()
            }
            else -> {
                // The types not listed fall here; the null check on `x` means only the first run
                // records the start time and duration.
                val trace = target as AppStartTrace
                if (trace.x == null) {
                    trace.x = Timer()
                    // The start is taken from `trace.j()`, and the duration runs from that timer
                    // to the new `Timer` in `x`.
                    val startMicros = trace.j().microsTime
                    val builder = trace.e
                    builder.setClientStartTimeUs(startMicros)
                    builder.setDurationUs(trace.j().getDurationMicros(trace.x))
                    trace.l(builder)
                }
            }
        }
    }
}
