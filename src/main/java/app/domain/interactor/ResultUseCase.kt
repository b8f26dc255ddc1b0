package app.domain.interactor

import com.tortalin.android.core.domain.base.entity.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Abstract class for any use case (interactor) in the domain layer referencing Result object.
 */
abstract class ResultUseCase<out Type, in Params> {

    data class Params3<P0, P1, P2>(val p0: P0, val p1: P1, val p2: P2)
    data class Params6<P0, P1, P2, P3, P4, P5>(val p0: P0, val p1: P1, val p2: P2, val p3: P3, val p4: P4, val p5: P5)

    class NoParams




    abstract suspend fun execute(params: Params): Result<Type>

    /**
     * Runs execute in the scope's context with Dispatchers.IO added; Dispatchers.IO replaces any
     * element of the same key.
     */
    suspend operator fun invoke(scope: CoroutineScope, params: Params): Result<Type> =
        withContext(scope.coroutineContext + Dispatchers.IO) { execute(params) }

    /**
     * Returns at once. The callback runs after withContext ends, outside Dispatchers.IO, and is
     * skipped if the coroutine is cancelled first.
     */
    operator fun invoke( scope: CoroutineScope,params: Params, callback: ((Result<Type>) -> Any?) ) {
        scope.launch {
            withContext(scope.coroutineContext + Dispatchers.IO) {
                execute(params)
            }.let { callback(it) }
        }
    }
}
