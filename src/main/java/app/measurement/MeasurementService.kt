/*
 * Exposes the platform attribution measurement calls as suspend functions: MeasurementService
 * declares status, source and trigger operations, and SystemMeasurementService implements them on
 * the system MeasurementManager. Each implemented call runs inside suspendCancellableCoroutine and
 * hands the continuation to the manager wrapped by P.e_2, so the caller stays suspended until that
 * continuation is resumed.
 */
package app.measurement

import a0.i_2

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent

import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementService {
    abstract suspend fun getMeasurementApiStatus(): Int

    abstract suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?)

    abstract suspend fun registerTrigger(trigger: Uri)

    @SuppressLint("NewApi", "ClassVerificationFailure")
    class SystemMeasurementService(context: Context) : MeasurementService() {
        // Assigning the platform lookup to a non-null property means construction throws
        // NullPointerException wherever getSystemService returns null for this service.
        val measurementManager: MeasurementManager = context.getSystemService(
            MeasurementManager::class.java,
        )

        override suspend fun getMeasurementApiStatus(): Int {
            // suspendCancellableCoroutine returns the value the continuation is resumed with, and
            // that value becomes the status Int.
            return suspendCancellableCoroutine { continuation ->
                measurementManager.getMeasurementApiStatus(
                    i_2(0),
                    P.e_2(continuation),
                )
            }
        }

        override suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
            // The resumed value is discarded, so the call only waits for completion, or throws if
            // the continuation is resumed with an exception.
            suspendCancellableCoroutine<Any> { continuation ->
                measurementManager.registerSource(
                    attributionSource,
                    inputEvent,
                    i_2(0),
                    P.e_2(continuation),
                )
            }
        }

        override suspend fun registerTrigger(trigger: Uri) {
            // Same pattern as registerSource, with only the trigger URI sent.
            suspendCancellableCoroutine<Any> { continuation ->
                measurementManager.registerTrigger(
                    trigger,
                    i_2(0),
                    P.e_2(continuation),
                )
            }
        }

        // Ends by throwing; no request reaches the manager.
        suspend fun registerWebSource(request: E0.a_2) {
            suspendCancellableCoroutine<Unit> {
                E0.b_2.g()
                throw NullPointerException()
            }
        }

        // Ends by throwing; no request reaches the manager.
        suspend fun registerWebTrigger(request: E0.f_2) {
            suspendCancellableCoroutine<Unit> {
                E0.b_2.j()
                throw NullPointerException()
            }
        }

        // Ends by throwing; no request reaches the manager.
        suspend fun registerAppInstall(attributionSource: E0.g_2) {
            suspendCancellableCoroutine<Unit> {
                E0.c_2.h()
                throw NullPointerException()
            }
        }
    }
}
