package app.domain.interactor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Abstract class for any use case (interactor) in the domain layer.
 */
abstract class UseCase<out Type, in Params> {

	class UseCaseNoParams
	
	abstract suspend fun execute(params: Params): Type

	suspend operator fun invoke(scope: CoroutineScope, params: Params): Type =
			withContext(scope.coroutineContext + Dispatchers.IO) { execute(params) }

	/**
	 * Returns at once. The callback runs after withContext ends, and is never called if execute
	 * throws.
	 */
	operator fun invoke(scope: CoroutineScope, params: Params, callback: ((Type) -> Any?)) {
		scope.launch {
			withContext(scope.coroutineContext + Dispatchers.IO) {
				execute(params)
			}.let { callback(it) }
		}
	}

	/** The name some view models call invoke under. */
	suspend fun exec(scope: CoroutineScope, params: Params): Type = invoke(scope, params)
}
