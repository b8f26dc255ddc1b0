package os

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Bridges an OutcomeReceiver to a suspended continuation. The AtomicBoolean flips from false to
 * true on the first callback, so only the first of onResult or onError resumes the continuation
 * and any later callback is ignored.
 */
internal class ContinuationOutcomeReceiver<R, E : Throwable>(private val continuation: Continuation<R>) : AtomicBoolean(false), OutcomeReceiver<R, E> {
    override fun onError(error: E) {
        if (compareAndSet(false, true)) {
            continuation.resumeWithException(error)
        }
    }

    override fun onResult(result: R) {
        if (compareAndSet(false, true)) {
            continuation.resume(result)
        }
    }

    override fun toString(): String {
        // Shows whether an outcome has already been delivered.
        return "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
    }
}
