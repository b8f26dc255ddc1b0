/*
 * Suspends until a Play services Task finishes and returns its result. It throws the task's
 * exception if the task failed, or a CancellationException if it was cancelled.
 */
package tasks

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import listeners.TaskCompleteListener

public suspend fun <T> Task<T>.await(): T {
    // fast path
    if (isComplete) {
        // The exception is checked before isCanceled, so a failed task rethrows its own error.
        val e = exception
        return if (e == null) {
            if (isCanceled) {
                throw CancellationException("Task $this was cancelled normally.")
            } else {
                @Suppress("UNCHECKED_CAST")
                result as T
            }
        } else {
            throw e
        }
    }

    // If the task is not yet complete, the coroutine suspends, and a completion listener holding
    // cont is registered to run on DirectExecutor.
    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(DirectExecutor, TaskCompleteListener(cont, 2))
    }
}
