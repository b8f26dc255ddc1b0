package app.base

import androidx.lifecycle.LiveDataScope as y_2

/**
 * Suspends on block, then hands its one result to the scope.
 */
class LiveDataResultCoroutine<T>(
    private val block: suspend () -> T
): suspend (y_2<T>) -> Unit {
    override suspend operator fun invoke(scope: y_2<T>) {
        val result = block()
        scope.emit(result)
    }
}
