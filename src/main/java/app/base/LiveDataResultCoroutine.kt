/*
 * Runs a suspending block once and emits its result into the LiveData scope it is given.
 */
package app.base

import androidx.lifecycle.LiveDataScope

class LiveDataResultCoroutine<T>(
    private val block: suspend () -> T
): suspend (LiveDataScope<T>) -> Unit {
    override suspend operator fun invoke(scope: LiveDataScope<T>) {
        val result = block()
        scope.emit(result)
    }
}
